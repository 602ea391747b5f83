/*
 * Static list of image folders shared by the loader, the popup and the selector, plus the index of
 * the folder last picked in the popup.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector.models;

import java.util.ArrayList;

/**
 * The folders found by the last load: folder 0 holds every image.
 */
public class ImageFolderStore {
    public static ArrayList<ImageFolder> folders = new ArrayList<>();
    public static int currentFolderIndex;

    public static void addFolder(ImageFolder folder) {
        folders.add(folder);
    }

    /**
     * Linear search by exact path; returns null if no folder matches.
     */
    public static ImageFolder findFolder(String path) {
        for (ImageFolder folder : folders) {
            if (folder.path.equals(path)) {
                return folder;
            }
        }
        return null;
    }
}
