package ph.talrolor.imageslideshowmaker.multiple_images_selector.models;

import java.util.ArrayList;

/**
 * A folder of images; coverPath is the image that stands for it.
 */
public class ImageFolder {
    public final String name;
    public final String path;
    public final String coverPath;
    public final ArrayList<MediaImage> images = new ArrayList<>();

    public ImageFolder(String name, String path, String coverPath) {
        this.name = name;
        this.path = path;
        this.coverPath = coverPath;
    }

    public void addImage(MediaImage image) {
        images.add(image);
    }

    /** The popup's list shows this. */
    @Override
    public String toString() {
        return name + " (" + images.size() + ")";
    }
}
