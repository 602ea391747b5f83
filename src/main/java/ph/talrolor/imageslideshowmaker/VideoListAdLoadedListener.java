package ph.talrolor.imageslideshowmaker;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ph.talrolor.imageslideshowmaker.utils.AppState;

/**
 * Shows a freshly loaded native ad on the video list. The container becomes visible only once an
 * ad has actually been delivered.
 */
class VideoListAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MyVideoListActivity activity;
    final UnifiedNativeAdView adView;
    final View adContainer;

    VideoListAdLoadedListener(MyVideoListActivity activity, View adContainer, UnifiedNativeAdView adView) {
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
