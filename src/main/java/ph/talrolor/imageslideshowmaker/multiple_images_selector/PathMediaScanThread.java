/*
 * Thread that runs FileUtils.scanPath for one path string, the string counterpart of
 * FileMediaScanThread.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import ph.talrolor.imageslideshowmaker.utils.FileUtils;

class PathMediaScanThread extends Thread {
    final String path;
    final ImagesSelectorActivity activity;
    
    PathMediaScanThread(ImagesSelectorActivity imagesSelectorActivity, String path) {
        this.activity = imagesSelectorActivity;
        this.path = path;
    }
    
    @Override
    public void run() {
        FileUtils.scanPath(this.path);
    }
}
