/*
 * Click handler that, when a network connection is available, shows a video ad through AppState
 * and removes dialog 1; offline it leaves the dialog open and shows a short toast.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.view.View;
import android.widget.Toast;

import ph.talrolor.imageslideshowmaker.utils.AppState;

class VideoButtonClickListener implements View.OnClickListener {
    final ImagesSelectorActivity activity;

    VideoButtonClickListener(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isNetworkAvailable(activity)) {
            AppState.showVideoAd();
            activity.removeDialog(1);
            return;
        }
        Toast.makeText(activity, "Connect Internet for Show Video", Toast.LENGTH_SHORT).show();
    }
}
