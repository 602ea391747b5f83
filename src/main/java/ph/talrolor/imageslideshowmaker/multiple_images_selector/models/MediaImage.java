/*
 * An image's name, file path, time and id; the selector tracks chosen images by path, not by id.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector.models;

public class MediaImage {
    public final String name;
    public final String path;
    public final long time;
    public final String id;

    public MediaImage(String name, String path, long time, String id) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.id = id;
    }
}
