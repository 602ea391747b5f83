package ph.talrolor.imageslideshowmaker.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a full-screen ad of the given ad unit and shows it once it has loaded.
 */
public class AdHelper {
    final InterstitialAd interstitialAd;

    public AdHelper(Context context, int adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(adUnitId));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
