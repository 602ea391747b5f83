/*
 * Static, mutable selector settings shared by every user of the class: a selection cap, a list of
 * paths and a minimum file size.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import java.util.ArrayList;

public class SelectorConfig {
    public static int maxSelection = 30;
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static int minFileSize = 50000;
}
