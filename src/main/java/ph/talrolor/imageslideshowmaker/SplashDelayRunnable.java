/*
 * SplashScreen posts this with a 3000 ms delay. It opens HomeScreen and finishes the splash so
 * that Back skips it.
 */
package ph.talrolor.imageslideshowmaker;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
    final SplashScreen activity;

    SplashDelayRunnable(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity.getApplicationContext(), HomeScreen.class));
        activity.finish();
    }
}
