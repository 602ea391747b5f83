/*
 * Polls once per second on StoryCreateActivity's handler until the static
 * ImageCreatorService.isCompleted flag is set. It then removes any pending copy of itself and
 * starts the video with createVideo.
 */
package ph.talrolor.imageslideshowmaker;

import android.util.Log;

import ph.talrolor.imageslideshowmaker.Service.ImageCreatorService;

class WaitForCreatorRunnable implements Runnable {
    final StoryCreateActivity activity;

    WaitForCreatorRunnable(StoryCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("continue ", "call");
        if (ImageCreatorService.isCompleted) {
            activity.handler.removeCallbacks(activity.waitRunnable);
            activity.createVideo();
        } else {
            activity.handler.postDelayed(activity.waitRunnable, 1000);
        }
    }
}
