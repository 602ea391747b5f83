/*
 * Drives the making of a slideshow. onCreate sets up ads or a plain progress indicator and starts
 * WaitForCreatorRunnable, which polls every second until ImageCreatorService reports completion
 * and then calls createVideo. createVideo writes each frame path from the application into an
 * ffmpeg concat list and runs AppState.ffmpegCommand with FfmpegProgressListener. On success that
 * listener starts CreateVideoTask, which deletes the temporary folders, clears the command, opens
 * the video and two seconds later posts OpenPreviewRunnable. Back is refused with a toast the
 * whole time.
 */
package ph.talrolor.imageslideshowmaker;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import ph.talrolor.imageslideshowmaker.adapter.FfmpegExecutor;
import ph.talrolor.imageslideshowmaker.utils.AppState;
import ph.talrolor.imageslideshowmaker.utils.FileUtils;

public class StoryCreateActivity extends AppCompatActivity {

    private static final String TAG = StoryCreateActivity.class.getSimpleName();
    ExApplication app;
    /**
     * WaitForCreatorRunnable reads this same instance back from the field to re-post it on handler
     * and later remove it.
     */
    Runnable waitRunnable = new WaitForCreatorRunnable(this);
    PublisherAdView publisherAdView;
    AVLoadingIndicatorView preparingIndicator, creatingIndicator;
    /**
     * onCreate creates handler for the wait polling, while timerHandler is made with the instance
     * and in this code only carries previewRunnable.
     */
    Handler handler, timerHandler = new Handler();

    Runnable previewRunnable = new OpenPreviewRunnable(this);

    /**
     * Gives FfmpegProgressListener access to this activity's log tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Each call starts its own thread, so several deletions run side by side and the caller never
     * waits for them.
     */
    private void cleanFilesAsync(File file) {
        new FileCleanupThread(this, file).start();
    }

    final void createVideo() {
        Log.d("Create", "Video");
        // The list is emptied first and the writes below append, so it holds only this run's frames.
        File listFile = new File(FileUtils.videoDir, "video.txt");
        try {
            // Opening without append cuts the file to zero length. If this fails it is only
            // logged, and the loop below still runs.
            new FileWriter(listFile).close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Append every frame path to the ffmpeg concat list
        for (int i = 0; i < app.framePaths.size(); i++) {
            Log.e("sdvsv", app.framePaths.get(i));

            // Each frame opens, appends to and closes the file. A failed write shows the error
            // toast, and ffmpeg does not run on the incomplete list.
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(listFile, true))) {
                // Each line has the concat form file '<path>'; for example, a frame path /a/b.jpg
                // becomes the line file '/a/b.jpg'.
                buf.append(String.format("file '%s'", app.framePaths.get(i)));
                buf.newLine();
            } catch (IOException e) {
                e.printStackTrace();
                showFfmpegError();
                return;
            }
        }

        // Runs the command prepared in AppState with 0L as the second argument. The outcome comes
        // back through FfmpegProgressListener.
        FfmpegExecutor.execute(AppState.ffmpegCommand, 0L, new FfmpegProgressListener(this));

    }

    /**
     * Called for a failed list write and from FfmpegProgressListener.onFailure. It only shows the
     * toast, and the screen stays open.
     */
    final void showFfmpegError() {
        Toast.makeText(this, "ffmpeg not supported on your device", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(), "Wait untill your video will be complete", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_story_create);

        app = ExApplication.getInstance();
        publisherAdView = findViewById(R.id.publisherAdView);

        final View adContainer = findViewById(R.id.ntv);
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) adContainer;
        preparingIndicator = findViewById(R.id.avi1);
        creatingIndicator = findViewById(R.id.avi);
        // With ads enabled, creatingIndicator and the publisher banner are shown and
        // preparingIndicator is hidden. With ads disabled it is the reverse, and the native ad
        // container is hidden too.
        if (AppState.isAdsEnabled(this)) {
            if (AppState.nativeAd != null) {
                AppState.populateNativeAd(this, AppState.nativeAd, adView);
                adContainer.setVisibility(View.VISIBLE);
            } else {
                new AdLoader.Builder(this, getResources().getString(R.string.nads))
                        // OnUnifiedNativeAdLoadedListener implementation.
                        .forUnifiedNativeAd(new StoryAdLoadedListener(this, adContainer, adView)).build().loadAd(new AdRequest.Builder().build());
            }
            AppState.loadAds(this);
            preparingIndicator.setVisibility(View.GONE);
            creatingIndicator.setVisibility(View.VISIBLE);
            publisherAdView.setVisibility(View.VISIBLE);
            publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
        } else {
            adContainer.setVisibility(View.GONE);
            preparingIndicator.setVisibility(View.VISIBLE);
            creatingIndicator.setVisibility(View.GONE);
            publisherAdView.setVisibility(View.GONE);
        }

        handler = new Handler();
        // The first poll comes one second after creation. WaitForCreatorRunnable keeps re-posting
        // itself every second until the service is completed.
        handler.postDelayed(waitRunnable, 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is paused, resumed and destroyed along with the activity's own lifecycle.
        if (publisherAdView != null) {
            publisherAdView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (publisherAdView != null) {
            publisherAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (publisherAdView != null) {
            publisherAdView.resume();
        }
    }

    /**
     * An inner class, so it can reach the activity's cleanup method and timerHandler. The lint
     * warning about holding the activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class CreateVideoTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            // Both calls only start deletion threads, so this returns true at once, without
            // waiting for the files to be gone.
            cleanFilesAsync(new File(FileUtils.baseDir + "/.tempM"));
            cleanFilesAsync(FileUtils.videoDir);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (AppState.ffmpegCommand != null) {
                AppState.ffmpegCommand = null;
            }
            AppState.openFile(StoryCreateActivity.this, new File(AppState.videoPath), "video/*");
            timerHandler.postDelayed(previewRunnable, 2000L);
        }
    }

}
