/*
 * Callback that receives the MediaImage the user tapped.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.MediaImage;

public interface ImageClickListener {
    void onImageClick(MediaImage img);
}
