/*
 * Lists the videos saved in the "Image Slideshow Maker" media bucket, newest first, by reading
 * MediaStore rows into videoItems and handing them to a VideoListAdapter. onCreate sets up the
 * native ad, resets AppState, binds the views, loads the rows and then attaches the adapter. A
 * query with no rows hides the list and shows the add-story layout instead. Back returns to
 * HomeScreen and the create button opens the image selector, and both finish this screen.
 */
package ph.talrolor.imageslideshowmaker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import ph.talrolor.imageslideshowmaker.adapter.VideoListAdapter;
import ph.talrolor.imageslideshowmaker.model.VideoItem;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.ImagesSelectorActivity;
import ph.talrolor.imageslideshowmaker.utils.AppState;
import ph.talrolor.imageslideshowmaker.utils.WrapContentLinearLayoutManager;

public class MyVideoListActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView rvList;
    ArrayList<VideoItem> videoItems;
    Button createButton, backButton;
    LinearLayout addStoryLayout;

    /**
     * Routes both buttons to this activity's onClick and gives the list a
     * WrapContentLinearLayoutManager. It must run before loadVideos, which can change the
     * visibility of rvList and addStoryLayout.
     */
    void initViews() {
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        createButton = findViewById(R.id.btnCreateStory);
        createButton.setOnClickListener(this);
        addStoryLayout = findViewById(R.id.addStoryLayout);
        rvList = findViewById(R.id.list);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new WrapContentLinearLayoutManager(this));
    }

    /**
     * Returns a cursor over all columns of external videos whose bucket display name equals the
     * folder name, sorted by DATE_ADDED descending. The name is bound as a selection argument, not
     * written into the SQL text.
     */
    protected Cursor queryVideos() {
        final String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ? ";
        final String BUCKET_NAME = "Image Slideshow Maker";
        String[] selectionArgs = new String[]{BUCKET_NAME};
        return this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    /**
     * Adds the id, file path and duration of each row to videoItems. A null cursor returns with
     * nothing added and the views unchanged. A cursor with zero rows is closed, and the
     * empty-state layout replaces the list.
     */
    void loadVideos() {
        final Cursor cursor = queryVideos();

        if (cursor == null) {
            return;
        } else if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                final VideoItem item = new VideoItem(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)), cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                videoItems.add(item);
            }
            Log.d("Video Count", "" + videoItems.size());
            Log.d("folder Count", "" + cursor.getCount());
            cursor.close();
        } else {
            cursor.close();
            rvList.setVisibility(View.GONE);
            addStoryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeScreen explicitly and closes this screen, so it does not depend
        // on what is below this screen in the back stack.
        startActivity(new Intent(this, HomeScreen.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == createButton) {
            startActivity(new Intent(getApplicationContext(), ImagesSelectorActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_list);
        // The same view is both the container whose visibility is switched and the native ad view
        // that gets filled.
        final View adContainer = findViewById(R.id.ntv);
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) adContainer;
        if (AppState.isAdsEnabled(this)) {
            // A native ad already kept in AppState is shown at once. Otherwise a new one is
            // requested with VideoListAdLoadedListener as its load callback.
            if (AppState.nativeAd != null) {
                AppState.populateNativeAd(this, AppState.nativeAd, adView);
                adContainer.setVisibility(View.VISIBLE);
            } else {
                new AdLoader.Builder(this, getResources().getString(R.string.nads))
                        // OnUnifiedNativeAdLoadedListener implementation.
                        .forUnifiedNativeAd(new VideoListAdLoadedListener(this, adContainer, adView)).build().loadAd(new AdRequest.Builder().build());
            }
            AppState.loadAds(this);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Order matters: videoItems must exist before loadVideos adds to it, and initViews must
        // run first because an empty result hides rvList and shows addStoryLayout.
        videoItems = new ArrayList<>();
        AppState.initialize(this);
        AppState.resetState();
        initViews();
        loadVideos();
        // The adapter is built after loadVideos, so it starts with every loaded item. When the
        // query found nothing it is still attached, but to the hidden list.
        VideoListAdapter adapter = new VideoListAdapter(this, videoItems);
        rvList.setAdapter(adapter);
    }
}
