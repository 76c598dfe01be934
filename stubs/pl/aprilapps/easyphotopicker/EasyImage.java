/*
 * Stand-in for EasyImage, which no registry here serves. It picks from the gallery only: a chooser
 * for ACTION_GET_CONTENT of an image, whose result is copied into a file in the app's cache. It
 * takes no camera photos.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    /**
     * Its request codes: this base plus the caller's type (0 to 255) in the low byte.
     */
    private static final int REQUEST_BASE = 0x7e00;

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_BASE | (type & 0xff));
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if ((requestCode & ~0xff) != REQUEST_BASE) {
            return;
        }
        int type = requestCode & 0xff;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
            return;
        }
        File file;
        try {
            file = copy(activity, data == null ? null : data.getData());
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            return;
        }
        callbacks.onImagePicked(file, ImageSource.GALLERY, type);
    }

    /**
     * Copies the picked content into a new file in the app's cache.
     */
    private static File copy(Activity activity, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("the picker returned no image");
        }
        File directory = new File(activity.getCacheDir(), "EasyImage");
        directory.mkdirs();
        File file = new File(directory, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    /**
     * The stand-in takes no camera photos, so there is never one to give back.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }
}
