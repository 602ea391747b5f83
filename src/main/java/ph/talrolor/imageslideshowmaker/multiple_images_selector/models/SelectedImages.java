package ph.talrolor.imageslideshowmaker.multiple_images_selector.models;

import java.util.ArrayList;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.SelectorConfig;

/**
 * The images that the selector's grid shows, and whether each is chosen.
 */
public class SelectedImages {
    public static ArrayList<MediaImage> images = new ArrayList<>();

    public static void addImage(MediaImage image) {
        images.add(image);
    }

    public static boolean isSelected(String path) {
        return SelectorConfig.selectedPaths.contains(path);
    }
}
