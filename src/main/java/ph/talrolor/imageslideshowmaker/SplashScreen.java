/*
 * Shows the splash layout while it stores the screen size in AppState and loads settings and ads.
 * After three seconds SplashDelayRunnable hands over to HomeScreen.
 */
package ph.talrolor.imageslideshowmaker;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ph.talrolor.imageslideshowmaker.utils.AppState;

public class SplashScreen extends AppCompatActivity {

    Handler handler = new Handler();
    DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        displayMetrics = new DisplayMetrics();
        // Stores the default display's pixel size in AppState's static fields.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AppState.screenHeight = displayMetrics.heightPixels;
        AppState.screenWidth = displayMetrics.widthPixels;
        AppState.loadSettings(this);
        AppState.loadAds(this);

        handler.postDelayed(new SplashDelayRunnable(this), 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so leaving the splash early cancels the
        // delayed HomeScreen launch.
        handler.removeCallbacksAndMessages(null);
    }
}
