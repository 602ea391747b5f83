/*
 * The load callback for the native ad that StoryCreateActivity requests when AppState holds none.
 * Once the ad arrives, the container is made visible and AppState.populateNativeAd binds the ad
 * into its view.
 */
package ph.talrolor.imageslideshowmaker;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ph.talrolor.imageslideshowmaker.utils.AppState;

class StoryAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final StoryCreateActivity activity;
    final UnifiedNativeAdView adView;
    final View adContainer;

    StoryAdLoadedListener(StoryCreateActivity activity, View adContainer, UnifiedNativeAdView adView) {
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
