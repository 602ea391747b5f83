/*
 * Runs once the finished video has been opened; CreateVideoTask posts it on the activity's
 * timerHandler. It clears the image selections kept in AppState, cancels any pending copy of
 * itself, and sets the application's encoding mode to Mix. It then replaces StoryCreateActivity
 * with VideoPreviewActivity for AppState.videoPath.
 */
package ph.talrolor.imageslideshowmaker;

import android.content.Intent;

import ph.talrolor.imageslideshowmaker.enums.EncodingMode;
import ph.talrolor.imageslideshowmaker.utils.AppState;

class OpenPreviewRunnable implements Runnable {
    final StoryCreateActivity activity;

    OpenPreviewRunnable(StoryCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppState.imagePaths.size() > 0) {
            AppState.imagePaths.clear();
        }
        if (AppState.selectedPaths.size() > 0) {
            AppState.selectedPaths.clear();
        }
        activity.timerHandler.removeCallbacks(activity.previewRunnable);
        activity.app.encodingMode = EncodingMode.Mix;
        activity.app.applyEncodingMode(activity.app.encodingMode.toString());
        AppState.previewMode = 1;
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("videopath", AppState.videoPath);
        intent.putExtra("fromactivity", "Slide");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing here means Back from the preview does not land on the creation screen.
        activity.finish();
    }
}
