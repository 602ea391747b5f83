/*
 * Ties the Google Mobile Ads native-ad load event to the image selector screen. The activity and
 * the UnifiedNativeAdView to fill are fixed at construction, and all the work happens in the
 * single load callback through the activity's adContainer and AppState.populateNativeAd.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ph.talrolor.imageslideshowmaker.utils.AppState;

/**
 * Shows the ad container when a native ad loads, then binds that ad into the given view.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ImagesSelectorActivity activity;
    final UnifiedNativeAdView adView;
    
    NativeAdLoadedListener(ImagesSelectorActivity imagesSelectorActivity, UnifiedNativeAdView unifiedNativeAdView) {
        this.activity = imagesSelectorActivity;
        this.adView = unifiedNativeAdView;
    }
    
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The container's visibility changes only here, so a load that never succeeds leaves it as
        // it was.
        this.activity.adContainer.setVisibility(View.VISIBLE);
        AppState.populateNativeAd(this.activity, unifiedNativeAd, this.adView);
    }
}
