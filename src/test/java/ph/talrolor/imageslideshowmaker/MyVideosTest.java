/*
 * Checks the video list screen against rows put into the in-memory MediaStore. Videos from the
 * "Image Slideshow Maker" folder are listed newest date_added first, each row showing the file
 * name and the duration as minutes and seconds, and a tap opens the preview with that file's path.
 * When no such video exists, the list hides and the create layout's buttons and back each start
 * another screen.
 */
package ph.talrolor.imageslideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ph.talrolor.imageslideshowmaker.TestSupport.nextStarted;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    static void video(String path, String bucket, long dateAdded, long duration) {
        // The column, value pairs go through TestSupport.insert, which stores every value in its
        // string form.
        TestSupport.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", path, "bucket_display_name", bucket, "date_added", dateAdded, "duration", duration);
    }

    @Before
    public void registerMediaStore() {
        // Must run before any insert, since the rows go to whichever provider is registered for
        // the "media" authority.
        TestSupport.registerMediaStore();
    }

    @Test
    public void listsThisAppsVideosNewestFirstAndOpensOne() {
        video("/sdcard/Image Slideshow Maker/old.mp4", "Image Slideshow Maker", 100, 5000);
        video("/sdcard/Movies/other.mp4", "Movies", 300, 1000);
        // Rows are inserted out of date order, so the list has to sort them itself: date_added 200
        // comes before 100.
        video("/sdcard/Image Slideshow Maker/new.mp4", "Image Slideshow Maker", 200, 65000);
        MyVideoListActivity list = Robolectric.setupActivity(MyVideoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        // Two rows, because the Movies video is left out even though its date_added of 300 is the
        // newest.
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("new.mp4", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        // 65000 ms is 65 seconds, shown as one minute and five seconds, "1:05".
        assertEquals("1:05", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
        // Position 1 holds the older video, dated 100, so its path must come back in the
        // "videopath" extra.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/sdcard/Image Slideshow Maker/old.mp4", preview.getStringExtra("videopath"));
    }

    @Test
    public void withoutVideosShowsCreateLayoutAndItsButtonsLeadOn() {
        // Only a video from another folder exists, so the screen has nothing to list.
        video("/sdcard/Movies/other.mp4", "Movies", 300, 1000);
        MyVideoListActivity list = Robolectric.setupActivity(MyVideoListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.addStoryLayout).getVisibility());
        list.findViewById(R.id.btnCreateStory).performClick();
        // nextStarted takes each started intent in turn, so each check reads the screen started by
        // the step just before it.
        assertEquals(".multiple_images_selector.ImagesSelectorActivity", nextStarted(list));
        list.findViewById(R.id.btnBack).performClick();
        assertEquals(".HomeScreen", nextStarted(list));
        // Back leads home just as the screen's own back button does.
        list.onBackPressed();
        assertEquals(".HomeScreen", nextStarted(list));
    }
}
