/*
 * Started by ArrangeImageScreen, it renders frames on a new thread so the main thread is not
 * blocked. It then stores the frame paths in ExApplication.framePaths and sets isCompleted for
 * other code to check. Files are numbered by their index in the play order, so a held image is
 * written once and its path repeated. With three images in Mix mode the order is 50 held, 15
 * fades, 50 held, 15 fades, 50 held: 180 entries in all.
 */
package ph.talrolor.imageslideshowmaker.Service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import ph.talrolor.imageslideshowmaker.ExApplication;
import ph.talrolor.imageslideshowmaker.enums.EncodingMode;
import ph.talrolor.imageslideshowmaker.utils.AppState;
import ph.talrolor.imageslideshowmaker.utils.FileUtils;

/**
 * Renders AppState.imagePaths, in that order, into square video frames under .tempM: each image
 * is held for HOLD_FRAMES frames and, in EncodingMode.Mix, cross-faded into the next over
 * FADE_FRAMES frames. The frames' paths go to ExApplication.framePaths in play order.
 */
public class ImageCreatorService extends Service {
    /**
     * volatile because it is written on the worker thread and read on others.
     */
    public static volatile boolean isCompleted;
    /**
     * SIZE is the frame side in pixels; HOLD_FRAMES and FADE_FRAMES count list entries, not files.
     */
    static final int SIZE = 480, HOLD_FRAMES = 50, FADE_FRAMES = 15;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reset before the thread starts, so a finished earlier run is not read as this run's
        // result.
        isCompleted = false;
        new Thread(this::createFrames).start();
        return START_NOT_STICKY;
    }

    void createFrames() {
        ExApplication app = ExApplication.getInstance();
        File dir = new File(FileUtils.baseDir + "/.tempM");
        dir.mkdirs();
        ArrayList<String> frames = new ArrayList<>();
        Bitmap previous = null;
        // Iterates over a copy, so changes to AppState.imagePaths during the run don't affect the
        // loop.
        for (String path : new ArrayList<>(AppState.imagePaths)) {
            Bitmap image = fit(path);
            // The first image has no predecessor, so there is no fade into it.
            if (previous != null && app.encodingMode == EncodingMode.Mix) {
                for (int i = 1; i <= FADE_FRAMES; i++) {
                    Bitmap frame = previous.copy(Bitmap.Config.ARGB_8888, true);
                    Paint paint = new Paint();
                    // Alpha runs from 255*1/16 = 15 up to 255*15/16 = 239 (integer division
                    // truncates), so no fade frame equals either image in full.
                    paint.setAlpha(255 * i / (FADE_FRAMES + 1));
                    new Canvas(frame).drawBitmap(image, 0, 0, paint);
                    // The index is frames.size() before the add, so the file name matches the
                    // frame's place in the list.
                    frames.add(save(frame, dir, frames.size()));
                }
            }
            // Written once; the loop adds the same path HOLD_FRAMES times, so the next file index
            // skips past them. For example, a hold saved as frame00000 makes the next file
            // frame00050.
            String held = save(image, dir, frames.size());
            for (int i = 0; i < HOLD_FRAMES; i++) {
                frames.add(held);
            }
            // The fitted frame, not the source image, is kept, so each fade blends two SIZE x SIZE
            // images drawn at 0,0.
            previous = image;
        }
        // The shared list is replaced only after every frame has been written.
        app.framePaths.clear();
        app.framePaths.addAll(frames);
        isCompleted = true;
        stopSelf();
    }

    /** The image scaled to fit a black SIZE x SIZE frame, centred. */
    static Bitmap fit(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        // The smaller ratio makes the whole image fit. A 960x480 photo gets scale 0.5 and becomes
        // 480x240, centred with 120-pixel black bands above and below.
        float scale = Math.min((float) SIZE / source.getWidth(), (float) SIZE / source.getHeight());
        float width = source.getWidth() * scale, height = source.getHeight() * scale;
        canvas.drawBitmap(source, null, new RectF((SIZE - width) / 2, (SIZE - height) / 2, (SIZE + width) / 2, (SIZE + height) / 2), null);
        return frame;
    }

    /**
     * Writes the frame as a JPEG at quality 90 to frameNNNNN.jpg. A write error is printed, and
     * the path is still returned.
     */
    static String save(Bitmap frame, File dir, int index) {
        File file = new File(dir, String.format("frame%05d.jpg", index));
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so it offers no binder.
        return null;
    }
}
