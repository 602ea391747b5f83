/*
 * Keeps the choice in SelectorConfig.selectedPaths, which survives folder changes because
 * SelectedImages.isSelected checks each path against it. On start it scans DCIM and Pictures into
 * MediaStore, clears the folder store and the grid list, and runs FolderImagesLoader on an io
 * thread, with results going to ImageLoadSubscriber on the main thread. Choosing a folder replaces
 * the grid's contents. Done copies the choice to AppState.selectedPaths and asks, through dialog
 * 0, whether to move on to arranging.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ph.talrolor.imageslideshowmaker.R;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolder;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolderStore;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.MediaImage;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.SelectedImages;
import ph.talrolor.imageslideshowmaker.utils.AppState;
import ph.talrolor.imageslideshowmaker.utils.DialogHelper;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the device's images in a grid, folder by folder, and lets the user choose up to
 * SelectorConfig.maxSelection of them for a slideshow.
 */
public class ImagesSelectorActivity extends AppCompatActivity implements ImageClickListener, FolderSelectListener {
    ContentResolver contentResolver;
    /**
     * MediaStore column names: file path, display name, time added, row id and MIME type.
     */
    final String[] projection = {"_data", "_display_name", "date_added", "_id", "mime_type"};
    /**
     * Filled in onCreate with the minimum file size as text, followed by the accepted image MIME
     * types.
     */
    String[] selectionArgs;
    RecyclerView recyclerView;
    SelectorPopupWindow folderPopupWindow;
    View anchorView;
    /**
     * 56 dp converted to pixels for the current density and rounded, for example 112 at density
     * 2.0.
     */
    int popupOffsetY;
    View adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_selector);
        // Media saved since the last scan is added to MediaStore.
        new FileMediaScanThread(this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).start();
        new PathMediaScanThread(this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()).start();

        anchorView = findViewById(R.id.selector_folder);
        anchorView.setOnClickListener(new PopupToggleClickListener(this));
        popupOffsetY = AppState.dpToPx(56);
        findViewById(R.id.btnDone).setOnClickListener(v -> {
            AppState.selectedPaths.clear();
            AppState.selectedPaths.addAll(SelectorConfig.selectedPaths);
            // Dialog 0 is the confirmation built in onCreateDialog.
            showDialog(0);
        });

        adContainer = findViewById(R.id.ntv);
        AppState.showNativeAd(this, adContainer, new NativeAdLoadedListener(this, (UnifiedNativeAdView) adContainer));

        // FolderImagesLoader makes folder 0 only while the store is empty.
        ImageFolderStore.folders.clear();
        SelectedImages.images.clear();
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given SelectedImages.images, which onFolderSelected refills in place.
        recyclerView.setAdapter(new ImageSelectorAdapter(this, SelectedImages.images, this));
        selectionArgs = new String[]{String.valueOf(SelectorConfig.minFileSize), "image/jpeg", "image/png", "image/jpg", "image/gif"};
        // Observable.just("") starts the load once. The io scheduler keeps the query off the main
        // thread, and results come back on the main thread for the grid.
        Observable.just("").flatMap(new FolderImagesLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageLoadSubscriber(this));
    }

    @Override
    public void onImageClick(MediaImage img) {
        if (SelectedImages.isSelected(img.path)) {
            SelectorConfig.selectedPaths.remove(img.path);
        } else if (SelectorConfig.selectedPaths.size() < SelectorConfig.maxSelection) {
            SelectorConfig.selectedPaths.add(img.path);
        } else {
            showDialog(1);
        }
    }

    @Override
    public void onFolderSelected(ImageFolder folder) {
        // Refilled in place rather than replaced, because the adapter holds this list object.
        SelectedImages.images.clear();
        SelectedImages.images.addAll(folder.images);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return DialogHelper.create(this, "Arrange images", "Go on to arrange the chosen images?", "Arrange", new ArrangeScreenNavigationListener(this));
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_selection_limit);
        dialog.findViewById(R.id.btnVideo).setOnClickListener(new VideoButtonClickListener(this));
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DialogDismissClickListener(this));
        return dialog;
    }
}
