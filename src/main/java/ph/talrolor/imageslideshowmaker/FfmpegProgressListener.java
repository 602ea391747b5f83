/*
 * Handles the callbacks of the ffmpeg run that StoryCreateActivity.createVideo starts. Progress is
 * logged and passed on to FFmpegCmd, success starts the activity's CreateVideoTask, and failure
 * shows the activity's error toast.
 */
package ph.talrolor.imageslideshowmaker;

import Jni.FFmpegCmd;

import android.util.Log;

import ph.talrolor.imageslideshowmaker.adapter.FfmpegListener;

class FfmpegProgressListener implements FfmpegListener {
    final StoryCreateActivity activity;

    FfmpegProgressListener(StoryCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.d(StoryCreateActivity.getTag(), "Finished command : ffmpeg ");
        // CreateVideoTask is an inner class, so it has to be created through the activity
        // instance.
        activity.new CreateVideoTask().execute();
    }

    @Override
    public void onProgress(float progress) {
        Log.d("progress", "" + progress);
        FFmpegCmd.onProgress(progress);
    }

    @Override
    public void onFailure() {
        Log.d("Failed", "failed");
        activity.showFfmpegError();
    }
}
