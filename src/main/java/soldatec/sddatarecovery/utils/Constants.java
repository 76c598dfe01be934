package soldatec.sddatarecovery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import soldatec.sddatarecovery.R;

/**
 * Keys, asset folder names and the file and share helpers that the screens share.
 */
public class Constants {
    public static final String imageUri = "imageUri";
    public static final String Photosframepostion = "Photosframepostion";
    /**
     * Asset folders of the editor's main option strip and of its text option strip.
     */
    public static final String MAIN = "main";
    public static final String TEXT = "text";
    public static final int OPEN_GALLERY = 1;
    /**
     * Swatches of the brush and text colour strips. The first is white, the brush's start colour.
     */
    public static final String[] colors = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0",
            "#3F51B5", "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"};

    public static int[] getScreenSizeInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Draws the view, as it is laid out now, into a new bitmap of its size.
     */
    public static Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createBitmapFromViewImage(ImageView imageView) {
        return createBitmapFromView(imageView);
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * The folder of saved frames, external storage / app name; made when missing.
     */
    public static File getMyFramesDirectory(Context context) {
        File directory = new File(Environment.getExternalStorageDirectory(), getAppName(context));
        directory.mkdirs();
        return directory;
    }

    public static void saveBitmapAtLocation(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a JPEG into the public pictures folder and asks the media scanner to index it.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        directory.mkdirs();
        File file = new File(directory, new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".jpeg");
        saveBitmapAtLocation(bitmap, Bitmap.CompressFormat.JPEG, 100, file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * An ACTION_SEND of the bitmap, as a PNG in the cache handed out through the FileProvider.
     */
    private static Intent sendIntent(Context context, Bitmap bitmap, String text) {
        File file = new File(context.getCacheDir(), "share.png");
        saveBitmapAtLocation(bitmap, Bitmap.CompressFormat.PNG, 100, file);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        return new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void shareBitmap(Context context, Bitmap bitmap, String text, String chooserTitle) {
        context.startActivity(Intent.createChooser(sendIntent(context, bitmap, text), chooserTitle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void shareToApp(Activity activity, Bitmap bitmap, String packageName, String appName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.app_not_installed, appName), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(sendIntent(activity, bitmap, getAppName(activity)).setPackage(packageName));
    }

    public static void sharewhatsapp(Activity activity, Bitmap bitmap) {
        shareToApp(activity, bitmap, "com.whatsapp", "WhatsApp");
    }

    public static void sharefacebook(Activity activity, Bitmap bitmap) {
        shareToApp(activity, bitmap, "com.facebook.katana", "Facebook");
    }

    public static void shareinstagram(Activity activity, Bitmap bitmap) {
        shareToApp(activity, bitmap, "com.instagram.android", "Instagram");
    }
}
