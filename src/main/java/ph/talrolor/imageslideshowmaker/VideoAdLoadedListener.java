/*
 * The load callback for a native ad shown on VideoPreviewActivity. When the ad arrives, the
 * container is made visible and AppState.populateNativeAd binds the ad into the given view; this
 * is the same pair of steps StoryAdLoadedListener does for the creation screen.
 */
package ph.talrolor.imageslideshowmaker;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ph.talrolor.imageslideshowmaker.utils.AppState;

class VideoAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final View adContainer;
    final UnifiedNativeAdView adView;
    final VideoPreviewActivity activity;

    VideoAdLoadedListener(VideoPreviewActivity activity, View adContainer, UnifiedNativeAdView adView) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.adView = adView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        adContainer.setVisibility(View.VISIBLE);
        AppState.populateNativeAd(activity, unifiedNativeAd, adView);
    }
}
