/*
 * Keeps a static reference to itself on creation, so services and helpers can reach the shared
 * frame list and encoding mode without a Context. It also sets up the app's folders at start. The
 * encoding mode stays Mix until applyEncodingMode changes it.
 */
package ph.talrolor.imageslideshowmaker;

import android.app.Application;

import java.util.ArrayList;

import ph.talrolor.imageslideshowmaker.enums.EncodingMode;
import ph.talrolor.imageslideshowmaker.utils.AppState;

/**
 * Holds the frames that ImageCreatorService renders for StoryCreateActivity.
 */
public class ExApplication extends Application {
    private static ExApplication instance;
    /**
     * Filled by ImageCreatorService in play order; a held image appears once per frame.
     */
    public ArrayList<String> framePaths = new ArrayList<>();
    public EncodingMode encodingMode = EncodingMode.Mix;

    public static ExApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppState.initialize(this);
    }

    /** Sets the encoding mode and saves it for AppState.loadSettings. */
    public void applyEncodingMode(String mode) {
        // valueOf throws IllegalArgumentException for a name that is not an EncodingMode constant;
        // in that case nothing is saved.
        encodingMode = EncodingMode.valueOf(mode);
        getSharedPreferences(AppState.SETTINGS, MODE_PRIVATE).edit().putString("encodingMode", mode).apply();
    }
}
