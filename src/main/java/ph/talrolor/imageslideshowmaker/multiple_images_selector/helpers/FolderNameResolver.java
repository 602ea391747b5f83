/*
 * Returns the last part of a path; for example, /sdcard/DCIM/Camera gives Camera.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector.helpers;

import java.io.File;

public class FolderNameResolver {
    public static String getFolderName(String path) {
        return new File(path).getName();
    }
}
