package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.view.View;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.MediaImage;

/**
 * Hands a tap on a grid cell to the adapter's listener, then rebinds the cell so its mask and check
 * icon follow the choice.
 */
class ImageItemClickListener implements View.OnClickListener {
    final ImageSelectorAdapter adapter;
    final MediaImage image;
    final int position;

    ImageItemClickListener(ImageSelectorAdapter adapter, MediaImage image, int position, ImageSelectorAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onImageClick(image);
        adapter.notifyItemChanged(position);
    }
}
