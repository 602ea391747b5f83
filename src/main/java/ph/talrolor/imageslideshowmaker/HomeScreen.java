/*
 * Entry screen with two buttons: one opens the image selector to begin a slideshow, and the other
 * opens the list of saved videos.
 */
package ph.talrolor.imageslideshowmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import ph.talrolor.imageslideshowmaker.multiple_images_selector.ImagesSelectorActivity;

/**
 * Starts a new slideshow or opens My videos.
 */
public class HomeScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as fields so onClick can tell by identity which button was tapped.
     */
    Button createButton, myVideosButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        createButton = findViewById(R.id.btnCreateStory);
        createButton.setOnClickListener(this);
        myVideosButton = findViewById(R.id.btnMyVideos);
        myVideosButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference; a click from any other view does nothing.
        if (v == createButton) {
            startActivity(new Intent(this, ImagesSelectorActivity.class));
        } else if (v == myVideosButton) {
            startActivity(new Intent(this, MyVideoListActivity.class));
        }
    }
}
