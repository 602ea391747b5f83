/*
 * Callbacks for an ffmpeg run: progress, then success or failure.
 */
package ph.talrolor.imageslideshowmaker.adapter;

public interface FfmpegListener {
    void onSuccess();

    void onProgress(float progress);

    void onFailure();
}
