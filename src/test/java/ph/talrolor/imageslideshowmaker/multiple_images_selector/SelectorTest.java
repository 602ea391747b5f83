/*
 * Checks the image selector on four images in two folders of the in-memory MediaStore. The grid
 * lists the three large enough to count, newest first. The folder popup groups them with counts
 * and filters the grid, and taps toggle selection with a check icon. A tap past maxSelection opens
 * a dialog whose buttons depend on the network. Done hands the choice to AppState and, through a
 * dialog, opens the arrange screen. SelectorConfig.selectedPaths is static, so it is cleared
 * before each test.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ph.talrolor.imageslideshowmaker.TestSupport.nextStarted;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import ph.talrolor.imageslideshowmaker.R;
import ph.talrolor.imageslideshowmaker.TestSupport;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.ImageFolderStore;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.SelectedImages;
import ph.talrolor.imageslideshowmaker.utils.AppState;

@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
    ImagesSelectorActivity selector;

    /**
     * Every image gets a JPEG mime type; only path, size and date differ.
     */
    static void image(String path, long size, long dateAdded) {
        TestSupport.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", path, "_size", size, "mime_type", "image/jpeg", "date_added", dateAdded);
    }

    @Before
    public void openWithImagesOfTwoFolders() throws InterruptedException {
        SelectorConfig.selectedPaths.clear();
        TestSupport.registerMediaStore();
        image("/s/DCIM/a.jpg", 90000, 100);
        image("/s/Pictures/b.jpg", 90000, 300);
        image("/s/DCIM/c.jpg", 90000, 200);
        // small.jpg, at 1000 bytes, is the newest but stays out of the grid, so images below some
        // size are skipped.
        image("/s/DCIM/small.jpg", 1000, 400);
        selector = Robolectric.setupActivity(ImagesSelectorActivity.class);
        // Setup waits until the adapter holds the three images before any test reads the grid.
        TestSupport.waitFor(() -> selector.recyclerView.getAdapter().getItemCount() == 3);
    }

    static String shown() {
        // The grid's images are read from SelectedImages.images and their paths joined with
        // spaces, so order is checked with one string compare.
        return SelectedImages.images.stream().map(image -> image.path).collect(Collectors.joining(" "));
    }

    /** Taps a cell and returns the check icon that it shows then. */
    int tap(int position) {
        selector.recyclerView.getChildAt(position).performClick();
        // Half a second of looper time lets the work posted by the click run before the icon is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImageView check = selector.recyclerView.getChildAt(position).findViewById(R.id.image_checked);
        // getCreatedFromResId returns the drawable's resource, so the result can be compared with
        // R.drawable ids.
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsLargeEnoughImagesNewestFirst() {
        assertEquals("/s/Pictures/b.jpg /s/DCIM/c.jpg /s/DCIM/a.jpg", shown());
    }

    @Test
    public void popupListsFoldersAndShowsTheChosenOne() {
        selector.anchorView.performClick();
        ListView list = (ListView) selector.folderPopupWindow.getContentView();
        assertEquals(3, list.getCount());
        // Pictures comes before DCIM, matching the newest-first order in which b.jpg, dated 300,
        // comes before c.jpg, dated 200.
        assertEquals("[All (3), Pictures (1), DCIM (2)]", ImageFolderStore.folders.toString());
        // Position 2 is DCIM, so the grid then shows only its two images, newest first.
        list.performItemClick(null, 2, 2);
        assertEquals("/s/DCIM/c.jpg /s/DCIM/a.jpg", shown());
        assertFalse(selector.folderPopupWindow.isShowing());
        selector.anchorView.performClick();
        assertTrue(selector.folderPopupWindow.isShowing());
    }

    @Test
    public void tapSelectsAndUnselectsWithCheckIcon() {
        // Position 1 is c.jpg in the newest-first grid.
        assertEquals(R.drawable.image_selected, tap(1));
        assertEquals(Arrays.asList("/s/DCIM/c.jpg"), SelectorConfig.selectedPaths);
        assertEquals(R.drawable.image_unselected, tap(1));
        assertTrue(SelectorConfig.selectedPaths.isEmpty());
    }

    @Test
    public void tapPastLimitOpensDialogWhoseButtonsCloseIt() {
        // Fills the selection to maxSelection with paths not in the grid, so the next tap goes
        // past the limit.
        for (int i = 0; i < SelectorConfig.maxSelection; i++) {
            SelectorConfig.selectedPaths.add("/other/" + i);
        }
        // A tap past the limit leaves the cell unselected and opens the dialog.
        assertEquals(R.drawable.image_unselected, tap(0));
        // With the network as Robolectric starts it, the video button just closes the dialog and
        // shows no toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVideo).performClick();
        assertNull(shadowOf(selector).getDialogById(1));
        assertNull(ShadowToast.getLatestToast());
        tap(0);
        // Removing the active network makes the same button show a toast and keep the dialog open.
        shadowOf(selector.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVideo).performClick();
        assertEquals("Connect Internet for Show Video", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(selector).getDialogById(1));
        // Close dismisses the dialog even without a network.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertNull(shadowOf(selector).getDialogById(1));
    }

    @Test
    public void doneHandsChoiceOnAndDialogOpensArrangeScreen() {
        SelectorConfig.selectedPaths.add("/s/DCIM/a.jpg");
        selector.findViewById(R.id.btnDone).performClick();
        // Done hands the selection to AppState.selectedPaths before its dialog appears.
        assertEquals(SelectorConfig.selectedPaths, AppState.selectedPaths);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers the button click through the looper, so it is idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".ArrangeImageScreen", nextStarted(selector));
        assertTrue(selector.isFinishing());
    }
}
