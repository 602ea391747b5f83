/*
 * Click handler that removes the activity's dialog with id 1, the same dialog
 * VideoButtonClickListener removes after showing an ad.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ImagesSelectorActivity activity;
    
    DialogDismissClickListener(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }
    
    @Override
    public void onClick(View view) {
        this.activity.removeDialog(1);
    }
}
