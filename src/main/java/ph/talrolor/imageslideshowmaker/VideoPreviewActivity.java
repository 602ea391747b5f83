package ph.talrolor.imageslideshowmaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ph.talrolor.imageslideshowmaker.utils.AdHelper;
import ph.talrolor.imageslideshowmaker.utils.AppState;

/**
 * Plays the video named by the "videopath" extra and, with ads on, shows the native ad and, after
 * a delay, the interstitial.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    AdHelper adHelper;
    Handler handler = new Handler();

    AdHelper getAdHelper() {
        return adHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videopath"));
        videoView.start();

        final View adContainer = findViewById(R.id.ntv);
        AppState.showNativeAd(this, adContainer, new VideoAdLoadedListener(this, adContainer, (UnifiedNativeAdView) adContainer));
        if (AppState.isAdsEnabled(this)) {
            adHelper = new AdHelper(this, R.string.iads);
            handler.postDelayed(new ShowAdRunnable(this), 3000);
        }
    }

    @Override
    public void onBackPressed() {
        // After a new slideshow, Back goes to My videos, where the new video is listed.
        if ("Slide".equals(getIntent().getStringExtra("fromactivity"))) {
            startActivity(new Intent(this, MyVideoListActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
