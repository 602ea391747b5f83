package ph.talrolor.imageslideshowmaker.adapter;

import android.os.Handler;
import android.os.Looper;

import Jni.FFmpegCmd;

/**
 * Runs an ffmpeg command off the main thread and tells the listener on the main thread.
 */
public class FfmpegExecutor {

    /** Each element of the command is one ffmpeg argument, so paths with spaces stay whole. */
    public static void execute(final String[] command, final long duration, final FfmpegListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int result = FFmpegCmd.exec(command, duration, progress -> main.post(() -> listener.onProgress(progress)));
            main.post(() -> {
                if (result == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }).start();
    }
}
