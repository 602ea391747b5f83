/*
 * A delayed task that shows an ad through the preview activity's ad helper. It does nothing once
 * the activity is finishing.
 */
package ph.talrolor.imageslideshowmaker;

class ShowAdRunnable implements Runnable {
    final VideoPreviewActivity activity;

    ShowAdRunnable(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing())
            activity.getAdHelper().showAd(activity);
    }
}
