/*
 * Runs the whole slideshow path: three solid-colour JPEGs are selected and arranged, rendered to
 * frames by ImageCreatorService and joined by ffmpeg into a video that is opened and then
 * previewed. GraphicsMode NATIVE is needed so Bitmap encoding, decoding and pixel reads give real
 * colours. State passes between screens through static AppState fields, which the tests set and
 * read directly. The other tests cover the toast when the ffmpeg command fails and the back route
 * from the preview.
 */
package ph.talrolor.imageslideshowmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ph.talrolor.imageslideshowmaker.TestSupport.nextStarted;
import static ph.talrolor.imageslideshowmaker.TestSupport.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import ph.talrolor.imageslideshowmaker.Service.ImageCreatorService;
import ph.talrolor.imageslideshowmaker.utils.AppState;
import ph.talrolor.imageslideshowmaker.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowTest {

    /**
     * Writes a 64 by 32 image of one colour to a temp file and returns its path.
     */
    static String image(int color) throws Exception {
        File file = File.createTempFile("image", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Quality 100 keeps the colour near pure, so the rounding in centre can recover it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
        return file.getPath();
    }

    /** The red, green and blue of a frame's centre, each rounded to a quarter of full. */
    static List<Long> centre(String frame) {
        // Frames must be more than 240 pixels each way, or getPixel throws.
        int pixel = BitmapFactory.decodeFile(frame).getPixel(240, 240);
        // Dividing by 64 and rounding maps 0 to 255 onto 0 to 4: full 255 gives 3.98, rounded to
        // 4, and a half blend near 128 gives 2, so small JPEG errors vanish.
        return Arrays.asList(Math.round(Color.red(pixel) / 64.0), Math.round(Color.green(pixel) / 64.0), Math.round(Color.blue(pixel) / 64.0));
    }

    @Test
    public void arrangedImagesBecomeAVideoThatOpensInPreview() throws Exception {
        String red = image(Color.RED), green = image(Color.GREEN), blue = image(Color.BLUE);
        AppState.selectedPaths.addAll(Arrays.asList(red, green, blue));
        ArrangeImageScreen arrange = Robolectric.setupActivity(ArrangeImageScreen.class);
        // Moving the third image earlier gives the order red, blue, green, as the frame checks
        // below confirm: the first frame is red and the last green.
        arrange.moveEarlier(2);
        arrange.findViewById(R.id.btnMake).performClick();
        assertEquals(".StoryCreateActivity", nextStarted(arrange));
        assertTrue(AppState.videoPath.contains("/Image Slideshow Maker/"));
        // Robolectric does not run started services by itself, so the intent queued by the arrange
        // screen is built into the service and started here.
        Robolectric.buildService(ImageCreatorService.class, shadowOf(arrange).getNextStartedService()).create().startCommand(0, 1);
        // waitFor keeps the main looper running, with real time passing, until the service sets
        // isCompleted.
        waitFor(() -> ImageCreatorService.isCompleted);
        List<String> frames = ExApplication.getInstance().framePaths;
        assertEquals(Arrays.asList(4L, 0L, 0L), centre(frames.get(0)));
        // Frame 57 falls within the fade from red to blue, where the centre reads half of each,
        // giving 2, 0, 2.
        assertEquals(Arrays.asList(2L, 0L, 2L), centre(frames.get(57)));
        // By frame 65 the fade is over and the centre is fully blue.
        assertEquals(Arrays.asList(0L, 0L, 4L), centre(frames.get(65)));
        assertEquals(Arrays.asList(0L, 4L, 0L), centre(frames.get(frames.size() - 1)));

        // A list left by an earlier run must add no frame to this video.
        new FileOutputStream(new File(FileUtils.videoDir, "video.txt")).write(("file '" + red + "'\n").getBytes());
        // Opening this screen runs ffmpeg on the frames, and the viewer intent it starts is the
        // sign that the video is written.
        StoryCreateActivity story = Robolectric.setupActivity(StoryCreateActivity.class);
        waitFor(() -> shadowOf(story).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(AppState.videoPath, viewer.getData().getPath());
        // ffprobe decodes every frame and prints the count, which must equal the number of frames
        // rendered.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", AppState.videoPath).start();
        assertEquals(frames.size(), new Scanner(probe.getInputStream()).nextInt());
        // Both temporary folders are removed once encoding ends, so the test waits for that before
        // moving the clock on.
        waitFor(() -> !FileUtils.videoDir.exists() && !new File(FileUtils.baseDir, ".tempM").exists());
        // Two seconds of looper time let the delayed start of the preview run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(AppState.videoPath, shadowOf(story).getNextStartedActivity().getStringExtra("videopath"));
        // Selection state is cleared at the end, so a new slideshow starts empty.
        assertTrue(AppState.imagePaths.isEmpty() && AppState.selectedPaths.isEmpty());
    }

    @Test
    public void refusedCommandShowsToastAndBackOnlyShowsToast() throws Exception {
        // Set so the screen treats frames as already rendered and runs the command below.
        ImageCreatorService.isCompleted = true;
        // An input that does not exist makes ffmpeg fail, which the screen reports with the toast.
        AppState.ffmpegCommand = new String[]{"-i", "/no/such/file"};
        StoryCreateActivity story = Robolectric.setupActivity(StoryCreateActivity.class);
        waitFor(() -> "ffmpeg not supported on your device".equals(ShadowToast.getTextOfLatestToast()));
        // While a video is being made, back only shows a toast and does not finish the screen.
        story.onBackPressed();
        assertEquals("Wait untill your video will be complete", ShadowToast.getTextOfLatestToast());
        assertFalse(story.isFinishing());
    }

    @Test
    public void previewBackAfterSlideshowOpensMyVideos() {
        // The "fromactivity" value "Slide" marks the preview as reached after making a slideshow,
        // which sends back to the video list.
        Intent intent = new Intent().putExtra("fromactivity", "Slide");
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        preview.onBackPressed();
        assertEquals(".MyVideoListActivity", nextStarted(preview));
    }
}
