/*
 * Thread that runs FileUtils.scanFile for a single file; the scan runs on the new thread only when
 * start() is called, not run().
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import java.io.File;

import ph.talrolor.imageslideshowmaker.utils.FileUtils;

class FileMediaScanThread extends Thread {
    final File file;
    final ImagesSelectorActivity activity;
    
    FileMediaScanThread(ImagesSelectorActivity imagesSelectorActivity, File file) {
        this.activity = imagesSelectorActivity;
        this.file = file;
    }
    
    @Override
    public void run() {
        FileUtils.scanFile(this.file);
    }
}
