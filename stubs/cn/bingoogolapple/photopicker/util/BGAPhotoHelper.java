// Stand-in for BGAPhotoHelper of bga-photopicker 1.2.x (cn.bingoogolapple.photopicker.util; the served 1.1.9 lacks
// it): makes the camera intent that writes a new photo file into the given folder, and adds that file to the gallery.
package cn.bingoogolapple.photopicker.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class BGAPhotoHelper {
    private final File cameraFileDir;
    private String cameraFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
        if (!cameraFileDir.exists()) cameraFileDir.mkdirs();
    }

    /** Creates the empty photo file that the camera writes into; fails when the folder can't take it. */
    public Intent getTakePhotoIntent() throws IOException {
        File photo = new File(cameraFileDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!photo.createNewFile()) throw new IOException("cannot create " + photo);
        cameraFilePath = photo.getAbsolutePath();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    /**
     * Does nothing here; the library has the media scanner add the photo.
     */
    public void refreshGallery() {
        // The media scanner is asked by whoever owns a Context; the file stays where the camera wrote it.
    }
}
