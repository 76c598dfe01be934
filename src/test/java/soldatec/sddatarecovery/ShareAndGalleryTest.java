/*
 * Checks the share screen and the gallery of saved creations against real files in the sandbox
 * storage. The image is always the card asset decoded from a file copy. The share screen reads it
 * from Glob.finalbit, and the gallery reads it from PNG files put in the app's frames folder. A
 * save is counted as a new entry in the public Pictures folder. Shares through the chooser are
 * checked to be a SEND carrying a content URI from the app's provider.
 */
package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import soldatec.sddatarecovery.Splashexit10.TokanData.Glob;
import soldatec.sddatarecovery.activitys.GalleryActivity;
import soldatec.sddatarecovery.activitys.ShareActivity;
import soldatec.sddatarecovery.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class ShareAndGalleryTest {
    /**
     * The public Pictures folder, where the save buttons write.
     */
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    @Before
    public void setUp() {
        Screens.setUpProviders();
    }

    private static Bitmap picture() {
        return BitmapFactory.decodeFile(Screens.assetCopy("grettingcard/card_2.png").getPath());
    }

    /**
     * File.list returns null when the folder does not exist, and that counts as 0.
     */
    private static int count(File directory) {
        String[] names = directory.list();
        return names == null ? 0 : names.length;
    }

    private static void assertSharesImage(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", so the stream is a content URI from
        // the app's own provider.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", stream.getAuthority());
    }

    @Test
    public void shareScreenSavesSharesAndOpensTheAlbum() {
        // Set before the screen starts, because the share screen shows this bitmap.
        Glob.finalbit = picture();
        ShareActivity share = Screens.start(ShareActivity.class, null);
        File frames = Constants.getMyFramesDirectory(share);

        share.findViewById(R.id.iv_save_share).performClick();
        // One save adds one file.
        assertEquals(1, count(pictures));

        share.findViewById(R.id.iv_extra_sahre).performClick();
        assertSharesImage(Screens.nextStarted(share));
        // Sharing also writes a PNG into the frames folder; the message lists the folder if the
        // check fails.
        assertTrue(Arrays.toString(frames.list()), frames.list()[0].endsWith(".png"));

        share.findViewById(R.id.iv_whatsapp_share).performClick();
        // With the package missing, the button shows a toast and starts nothing.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.nextStarted(share));
        // Registers the three packages with the shadow package manager so the per-app buttons find
        // them.
        for (String app : new String[]{"com.whatsapp", "com.facebook.katana", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(share.getPackageManager()).installPackage(info);
        }
        int[] buttons = {R.id.iv_whatsapp_share, R.id.iv_facebook_share, R.id.iv_insta_sahre};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent send = Screens.nextStarted(share);
            // Each per-app intent is aimed at its package with setPackage and carries the image
            // stream.
            assertEquals(apps[i], send.getPackage());
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // The album button opens the gallery.
        share.findViewById(R.id.album).performClick();
        assertEquals(GalleryActivity.class.getName(), Screens.nextStarted(share).getComponent().getClassName());
    }

    @Test
    public void creationsListTheSavedFramesAndSaveShareAndDeleteThem() {
        File frames = Constants.getMyFramesDirectory(RuntimeEnvironment.getApplication());
        // Two PNG files are written straight into the frames folder before the gallery opens.
        Constants.saveBitmapAtLocation(picture(), Bitmap.CompressFormat.PNG, 100, new File(frames, "1.png"));
        Constants.saveBitmapAtLocation(picture(), Bitmap.CompressFormat.PNG, 100, new File(frames, "2.png"));
        GalleryActivity gallery = Screens.start(GalleryActivity.class, null);
        RecyclerView grid = gallery.findViewById(R.id.rvmessagelist);
        // The gallery shows one cell for each file.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The test waits until the second cell is laid out, so both cells exist.
        Screens.idleUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;

        cell.findViewById(R.id.btnSaveframe).performClick();
        assertEquals(1, count(pictures));
        cell.findViewById(R.id.btnShareframe).performClick();
        assertSharesImage(Screens.nextStarted(gallery));

        // The order of File.list is not fixed, so the file shown in cell 0 is taken to be the
        // first name it returns.
        String deleted = frames.list()[0].equals("1.png") ? "1.png" : "2.png";
        cell.findViewById(R.id.btnDeleteframe).performClick();
        // The removal reaches the adapter only after the looper runs.
        Screens.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(new File(frames, deleted).exists());
        assertEquals(1, count(frames));
    }
}
