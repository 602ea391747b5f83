package ph.talrolor.imageslideshowmaker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;

import ph.talrolor.imageslideshowmaker.ExApplication;
import ph.talrolor.imageslideshowmaker.R;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.SelectorConfig;

/**
 * State shared by the screens of one slideshow, the saved settings and the ads.
 */
public class AppState {
    public static final String SETTINGS = "settings";
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static int previewMode;
    public static String videoPath;
    public static String[] ffmpegCommand;
    public static UnifiedNativeAd nativeAd;
    public static int screenWidth, screenHeight;
    static AdHelper videoAd;

    /** Applies the saved encoding mode. */
    public static void loadSettings(Context context) {
        ExApplication.getInstance().applyEncodingMode(context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString("encodingMode", "Mix"));
    }

    /** Ads are on unless the saved setting "adsEnabled" turns them off. */
    public static boolean isAdsEnabled(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("adsEnabled", true);
    }

    /** Caches a native ad for the next screen and loads a video ad. */
    public static void loadAds(Context context) {
        if (!isAdsEnabled(context)) {
            return;
        }
        loadNativeAd(context, ad -> nativeAd = ad);
        videoAd = new AdHelper(context, R.string.vads);
    }

    public static void showVideoAd() {
        if (videoAd != null) {
            videoAd.showAd(null);
        }
    }

    static void loadNativeAd(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        new AdLoader.Builder(context, context.getString(R.string.nads)).forUnifiedNativeAd(listener).build().loadAd(new AdRequest.Builder().build());
    }

    /** With ads on, shows the cached native ad in the view, or loads one for the listener; else hides the view. */
    public static void showNativeAd(Activity activity, View view, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        if (!isAdsEnabled(activity)) {
            view.setVisibility(View.GONE);
        } else if (nativeAd != null) {
            populateNativeAd(activity, nativeAd, (UnifiedNativeAdView) view);
            view.setVisibility(View.VISIBLE);
        } else {
            loadNativeAd(activity, listener);
        }
    }

    public static void populateNativeAd(Activity activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setNativeAd(ad);
    }

    /** Makes the app's folders: the one the videos are saved in and the work folder in it. */
    public static void initialize(Context context) {
        FileUtils.baseDir = new File(Environment.getExternalStorageDirectory(), "Image Slideshow Maker");
        FileUtils.videoDir = new File(FileUtils.baseDir, ".video");
        FileUtils.videoDir.mkdirs();
    }

    /** Forgets the images and the command that an earlier slideshow left behind. */
    public static void resetState() {
        SelectorConfig.selectedPaths.clear();
        selectedPaths.clear();
        imagePaths.clear();
        ffmpegCommand = null;
    }

    /** Opens the file in a viewer app, after handing it to the media scanner. */
    public static void openFile(Context context, File file, String mime) {
        FileUtils.scanFile(file);
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static int getScreenWidth(Context context) {
        return screenWidth > 0 ? screenWidth : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
