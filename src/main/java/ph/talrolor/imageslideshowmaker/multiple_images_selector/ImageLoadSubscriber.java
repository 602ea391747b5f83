/*
 * Subscriber for the loader's image stream: each emitted image is appended to SelectedImages and
 * the grid adapter is told that slot changed. Errors are only logged, and completion does nothing.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.util.Log;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.MediaImage;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.SelectedImages;
import rx.Subscriber;

class ImageLoadSubscriber extends Subscriber<MediaImage> {
    final ImagesSelectorActivity activity;
    
    ImageLoadSubscriber(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }
    
    @Override
    public void onError(Throwable th) {
        Log.d("ImageSelector", "onError: " + Log.getStackTraceString(th));
    }
    
    @Override
    public void onNext(MediaImage mediaImage) {
        SelectedImages.addImage(mediaImage);
        // The notified position is the index of the image just appended; after the third add it is
        // 2.
        this.activity.recyclerView.getAdapter().notifyItemChanged(SelectedImages.images.size() - 1);
    }
    
    @Override
    public void onCompleted() {
    }
}
