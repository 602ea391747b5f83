/*
 * Covers the launch path and the ad switch. The splash screen stores the screen size in AppState
 * and opens home once three seconds of main-looper time have passed. Home's two buttons open the
 * selector and the video list. The preview shows its native ad view only while the adsEnabled
 * setting is not false.
 */
package ph.talrolor.imageslideshowmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ph.talrolor.imageslideshowmaker.TestSupport.nextStarted;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ph.talrolor.imageslideshowmaker.utils.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashStoresScreenSizeThenOpensHomeAfterThreeSeconds() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertTrue(AppState.screenWidth > 0 && AppState.screenHeight > 0);
        // 2900 ms is just short of the delay, so nothing may start yet; the next 100 ms reach
        // 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(".HomeScreen", nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenSelectorAndMyVideos() {
        HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
        home.findViewById(R.id.btnCreateStory).performClick();
        assertEquals(".multiple_images_selector.ImagesSelectorActivity", nextStarted(home));
        home.findViewById(R.id.btnMyVideos).performClick();
        assertEquals(".MyVideoListActivity", nextStarted(home));
    }

    @Test
    public void nativeAdShowsOnlyWithAdsOn() {
        // Cleared so the result does not depend on an ad left in AppState by another test.
        AppState.nativeAd = null;
        View ad = Robolectric.setupActivity(VideoPreviewActivity.class).findViewById(R.id.ntv);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // commit writes the setting at once, before the second preview reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppState.SETTINGS, 0).edit().putBoolean("adsEnabled", false).commit();
        ad = Robolectric.setupActivity(VideoPreviewActivity.class).findViewById(R.id.ntv);
        assertEquals(View.GONE, ad.getVisibility());
    }
}
