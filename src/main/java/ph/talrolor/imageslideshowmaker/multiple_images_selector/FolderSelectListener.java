/*
 * Callback that receives the ImageFolder the user picked.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolder;

public interface FolderSelectListener {
    void onFolderSelected(ImageFolder folder);
}
