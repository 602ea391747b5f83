/*
 * A saved video's id, file path and length in milliseconds, as VideoListAdapter reads them.
 */
package ph.talrolor.imageslideshowmaker.model;

public class VideoItem {
    public final String id;
    public final String path;
    public final long duration;

    public VideoItem(String id, String path, long duration) {
        this.id = id;
        this.path = path;
        this.duration = duration;
    }
}
