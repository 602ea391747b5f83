/*
 * Deletes one file or directory with FileUtils.delete on a separate thread, so each cleanup
 * CreateVideoTask asks for runs apart from the caller.
 */
package ph.talrolor.imageslideshowmaker;

import java.io.File;

import ph.talrolor.imageslideshowmaker.utils.FileUtils;

class FileCleanupThread extends Thread {
    final StoryCreateActivity activity;
    final File file;

    FileCleanupThread(StoryCreateActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        FileUtils.delete(file);
    }
}
