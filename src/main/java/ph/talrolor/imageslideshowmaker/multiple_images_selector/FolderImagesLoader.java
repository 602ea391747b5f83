/*
 * Queries MediaStore for external images, builds a flat list and groups the same images into
 * folders. The RxJava mapping function ignores its String input and runs one query with the
 * activity's projection and selection arguments, newest first. As a side effect it fills the
 * static ImageFolderStore: an all-images folder, then one folder per parent directory. The
 * returned Observable emits the images in query order for a subscriber such as
 * ImageLoadSubscriber.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import ph.talrolor.imageslideshowmaker.R;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.helpers.FolderNameResolver;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolder;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolderStore;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.MediaImage;

class FolderImagesLoader implements Func1<String, Observable<MediaImage>> {
    final ImagesSelectorActivity activity;
    
    FolderImagesLoader(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }
    
    @Override
    public Observable<MediaImage> call(String str) {
        List<MediaImage> images = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The resolver is stored on the activity, so the activity's field is set once this call
        // has run.
        this.activity.contentResolver = this.activity.getContentResolver();
        // Selection keeps rows whose size is above the first argument and whose mime type equals
        // one of the next four, so selectionArgs must hold five values in that order.
        Cursor cursor = this.activity.contentResolver.query(uri, this.activity.projection, "_size >? and (mime_type=? or mime_type=? or mime_type=? or mime_type=?)", this.activity.selectionArgs, "date_added DESC");
        // A null cursor skips the loop, leaving the list empty.
        if (cursor == null) {
            Log.d("ImageSelector", "call: Empty images");
        } else if (cursor.moveToFirst()) {
            ImageFolder allImagesFolder = null;
            // Column indexes are looked up once; each must be in the activity's projection or
            // getColumnIndex returns -1.
            int pathColumn = cursor.getColumnIndex("_data");
            int nameColumn = cursor.getColumnIndex("_display_name");
            int dateColumn = cursor.getColumnIndex("date_added");
            int idColumn = cursor.getColumnIndex("_id");
            int mimeColumn = cursor.getColumnIndex("mime_type");
            do {
                String path = cursor.getString(pathColumn);
                String displayName = cursor.getString(nameColumn);
                long dateAdded = cursor.getLong(dateColumn);
                cursor.getString(mimeColumn);
                String imageId = cursor.getString(idColumn);
                MediaImage mediaImage = new MediaImage(displayName, path, dateAdded, imageId);
                // The first folder holds every image
                if (ImageFolderStore.folders.size() == 0) {
                    // allImagesFolder is set only while the store is empty, which happens on the
                    // first row; later rows find a non-empty store and keep adding to the same
                    // folder.
                    ImageFolderStore.currentFolderIndex = 0;
                    // Its cover path is the first row's, which under the descending date order is
                    // the newest image.
                    allImagesFolder = new ImageFolder(this.activity.getString(R.string.selector_folder_all), "", path);
                    ImageFolderStore.addFolder(allImagesFolder);
                }
                images.add(mediaImage);
                allImagesFolder.addImage(mediaImage);
                // The parent directory is the folder key; for example, /sdcard/DCIM/Camera/a.jpg
                // goes to /sdcard/DCIM/Camera.
                String absolutePath = new File(path).getParentFile().getAbsolutePath();
                ImageFolder folder = ImageFolderStore.findFolder(absolutePath);
                if (folder == null) {
                    // A new folder takes the current row as its cover, which is the newest image
                    // in that directory because rows arrive newest first.
                    folder = new ImageFolder(FolderNameResolver.getFolderName(absolutePath), absolutePath, path);
                    ImageFolderStore.addFolder(folder);
                }
                folder.addImage(mediaImage);
            } while (cursor.moveToNext());
            // The cursor is closed whether it had rows or not.
            cursor.close();
        } else {
            cursor.close();
        }
        // Observable.from emits each image and then completes; with no rows or a null cursor it
        // completes without emitting.
        return Observable.from(images);
    }
}
