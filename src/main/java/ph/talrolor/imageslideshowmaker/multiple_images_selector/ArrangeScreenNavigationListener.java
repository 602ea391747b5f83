/*
 * Dialog action that leaves image selection for the arrange step: it removes the activity's dialog
 * with id 0, starts ArrangeImageScreen, then finishes the selector so it is no longer on the back
 * stack.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.content.Intent;

import ph.talrolor.imageslideshowmaker.ArrangeImageScreen;
import ph.talrolor.imageslideshowmaker.utils.DialogHelper;

class ArrangeScreenNavigationListener implements DialogHelper.DialogActionListener {
    final ImagesSelectorActivity activity;
    
    ArrangeScreenNavigationListener(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }
    
    @Override
    public void onAction() {
        this.activity.removeDialog(0);
        this.activity.startActivity(new Intent(this.activity, ArrangeImageScreen.class));
        this.activity.finish();
    }
}
