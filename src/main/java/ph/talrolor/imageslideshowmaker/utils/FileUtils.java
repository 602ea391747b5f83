package ph.talrolor.imageslideshowmaker.utils;

import android.media.MediaScannerConnection;

import java.io.File;

import ph.talrolor.imageslideshowmaker.ExApplication;

/**
 * The app's folders, set by AppState.initialize, and file chores.
 */
public class FileUtils {
    /** The folder "Image Slideshow Maker" that the videos are saved in. */
    public static File baseDir;
    /** Holds the ffmpeg concat list; deleted after each video. */
    public static File videoDir;

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void scanFile(File file) {
        scanPath(file.getAbsolutePath());
    }

    /** Hands the path to the media scanner, which adds it to MediaStore. */
    public static void scanPath(String path) {
        MediaScannerConnection.scanFile(ExApplication.getInstance(), new String[]{path}, null, null);
    }
}
