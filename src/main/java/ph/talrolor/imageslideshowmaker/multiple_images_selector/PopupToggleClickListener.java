/*
 * Toggles the folder chooser on each click. The first click creates and initialises a
 * SelectorPopupWindow and stores it on the activity, so later clicks reuse it. Each click
 * dismisses the popup if it is showing and shows it otherwise.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.view.Gravity;
import android.view.View;

class PopupToggleClickListener implements View.OnClickListener {
    final ImagesSelectorActivity activity;
    
    PopupToggleClickListener(ImagesSelectorActivity imagesSelectorActivity) {
        this.activity = imagesSelectorActivity;
    }
    
    @Override
    public void onClick(View view) {
        // Popup is created lazily on first click
        if (this.activity.folderPopupWindow == null) {
            this.activity.folderPopupWindow = new SelectorPopupWindow();
            this.activity.folderPopupWindow.init(this.activity);
        }
        if (this.activity.folderPopupWindow.isShowing()) {
            this.activity.folderPopupWindow.dismiss();
        } else {
            // Shown with top gravity relative to the anchor view's window, offset 10 px
            // horizontally and popupOffsetY px vertically.
            this.activity.folderPopupWindow.showAtLocation(this.activity.anchorView, Gravity.TOP, 10, this.activity.popupOffsetY);
        }
    }
}
