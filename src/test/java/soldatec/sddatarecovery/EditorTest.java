/*
 * Drives the photo editor under Robolectric with the Editors and Screens helpers: picking a photo,
 * dragging and turning it, putting a frame on it, saving it and leaving the editor. Each test
 * opens a fresh EditActivity and acts on its views with synthetic touches or clicks. It then runs
 * the main looper until the expected drawable, visibility or started intent appears. After a save,
 * the test reads the saved path and the final bitmap back from the static fields of Glob. The
 * photo tests rely on the asset that Editors picks being 400 x 560 pixels.
 */
package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import soldatec.sddatarecovery.Splashexit10.TokanData.Glob;
import soldatec.sddatarecovery.activitys.EditActivity;
import soldatec.sddatarecovery.activitys.ShareActivity;
import soldatec.sddatarecovery.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Test
    public void pickedPhotoShowsFittedMovesWithADragAndDoubleTapPicksAgain() {
        EditActivity editor = Editors.openWithPhoto();
        ImageView photo = editor.findViewById(R.id.ivGesture);
        // Once a photo is picked, the add button is hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.ivAdd).getVisibility());
        // The bitmap keeps the asset's full 400 px width, so any fitting to the view is done by
        // the image matrix.
        assertEquals(400, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        // ImageView hands out its own live matrix, which later drags change, so a copy is kept as
        // the baseline.
        Matrix fitted = new Matrix(photo.getImageMatrix());
        float[] fit = new float[9];
        fitted.getValues(fit);
        // the view is a little narrower than tall, the photo more so: it fits the view's height
        assertEquals(photo.getHeight(), 560 * fit[Matrix.MSCALE_Y], 0.5);

        // through the picture's upper layers (frame, stickers, brush), which let it pass
        Screens.drag(editor.findViewById(R.id.main), 100, 100, 30, 20);
        float[] before = new float[9];
        float[] after = new float[9];
        fitted.getValues(before);
        photo.getImageMatrix().getValues(after);
        // The drag on R.id.main reaches the photo and moves only its translation, by exactly the
        // drag's (30, 20).
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01);
        // the photo's centre stays inside the view however far it is dragged
        Screens.drag(photo, 100, 100, 5000, 0);
        photo.getImageMatrix().getValues(after);
        // Translation plus half the scaled width is the photo's centre x, and it ends on the
        // view's right edge. For example, with a view 380 wide and a scale of 0.8, MTRANS_X comes
        // to 380 - 160 = 220.
        assertEquals(photo.getWidth(), after[Matrix.MTRANS_X] + 400 * after[Matrix.MSCALE_X] / 2, 0.5);

        // A two-finger turn of 30 degrees.
        turn(photo, 30);
        photo.getImageMatrix().getValues(after);
        // With rotation θ and uniform scale s, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so
        // MSKEW_Y over their hypotenuse is sinθ, which is 0.5 for 30 degrees.
        assertEquals(Math.sin(Math.toRadians(30)), after[Matrix.MSKEW_Y] / Math.hypot(after[Matrix.MSCALE_X], after[Matrix.MSKEW_Y]), 0.01);

        // A double tap starts a new picker, which pick() checks and answers.
        Editors.doubleTap(photo);
        Editors.pick(editor);
    }

    @Test
    public void photoSentFromTheHomeScreenIsTurnedAsItsExifSays() throws IOException {
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        // A landscape 400 x 200 JPEG, which is then tagged with the EXIF orientation for a quarter
        // turn.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // The file path goes in through the imageUri extra rather than through the picker.
        EditActivity editor = Editors.open(new Intent().putExtra(Constants.imageUri, jpeg.getAbsolutePath()));
        ImageView photo = editor.findViewById(R.id.ivGesture);
        // The photo loads asynchronously, so the test waits for a drawable before reading it.
        Screens.idleUntil(() -> photo.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // A quarter turn swaps the sides: 400 x 200 is shown as 200 x 400.
        assertEquals(200, shown.getWidth());
        assertEquals(400, shown.getHeight());
    }

    /**
     * Two fingers 100 px apart, the second turning by that many degrees around the first.
     */
    private static void turn(View view, double degrees) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Gives the second finger a pointer id distinct from the first finger's.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The fingers start at (100, 150) and (200, 150), 100 px apart on one line.
        coords[0].x = 100;
        coords[0].y = 150;
        coords[1].x = 200;
        coords[1].y = 150;
        // With a pointer count of 1, only the first entries of the arrays are used.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // The pointer index 1, shifted into the action's index bits, marks the second finger as
        // the one going down.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, secondDown, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        for (int step = 1; step <= 3; step++) {
            // The turn is split into three equal steps; for 30 degrees these are 10, 20 and 30.
            double angle = Math.toRadians(degrees * step / 3);
            // The second finger moves on a circle of radius 100 around the first, so the spacing
            // stays 100 and only the angle changes.
            coords[1].x = (float) (100 + 100 * Math.cos(angle));
            coords[1].y = (float) (150 + 100 * Math.sin(angle));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 + 20 * step, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The second finger lifts first, then the first finger lifts with ACTION_UP.
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, secondUp, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // The condition is already true, so this runs the looper for one 250 ms slice.
        Screens.idleUntil(() -> true);
    }

    @Test
    public void frameStripPutsAFrameOverThePhotoAndItsFirstItemRemovesIt() {
        EditActivity editor = Editors.open();
        ImageView frame = editor.findViewById(R.id.ivFrame);
        // Item 0 of the main strip opens the frame panel.
        Editors.tap(editor, R.id.rvMain, 0);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutFrame).getVisibility());
        // The later taps on the same strip show that it still works after a tap with no position.
        Screens.tapBeforeLayout(editor.findViewById(R.id.rvFrame));

        // Item 2 loads a frame image, which arrives asynchronously.
        Editors.tap(editor, R.id.rvFrame, 2);
        Screens.idleUntil(() -> frame.getDrawable() != null);
        assertNotNull(frame.getDrawable());
        Editors.tap(editor, R.id.rvFrame, 0);
        // Item 0 clears the frame by leaving a BitmapDrawable whose bitmap is null, not by
        // removing the drawable.
        assertNull(((BitmapDrawable) frame.getDrawable()).getBitmap());

        View panel = editor.findViewById(R.id.layoutFrame);
        // The panel is hidden only after the looper runs, so the test waits for it.
        editor.findViewById(R.id.ivCloseFrame).performClick();
        Screens.idleUntil(() -> panel.getVisibility() == View.GONE);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void effectsAndMenuSaveWithoutAPhotoAskForOne() {
        EditActivity editor = Editors.open();
        // Item 4 of the main strip needs a photo; without one it shows a toast and leaves the
        // effect panel hidden.
        Editors.tap(editor, R.id.rvMain, 4);
        assertEquals("Please Add Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.findViewById(R.id.layoutEffect).getVisibility());

        Editors.menuSave(editor);
        assertEquals("Select Image First...", ShadowToast.getTextOfLatestToast());
        // A save with no photo starts no activity.
        assertEquals(null, Screens.nextStarted(editor));
    }

    @Test
    public void saveWritesTheJpegAndOpensTheShareScreenAndBackAsksFirst() throws IOException {
        EditActivity editor = Editors.openWithPhoto();
        // The folder that saves are written into.
        File folder = new File(Environment.getExternalStorageDirectory(), "Birthday Photo Frames");

        // a file where the folder goes: nothing is written, so the share screen stays closed
        assertTrue(folder.createNewFile());
        // With a plain file standing where the folder should be, the save fails with a toast.
        Editors.menuSave(editor);
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(editor));
        assertTrue(folder.delete());

        // With the file removed, the same save now succeeds.
        Editors.menuSave(editor);
        Intent share = Screens.nextStarted(editor);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved file sits directly in that folder.
        assertTrue(new File(Glob._url).getParentFile().equals(folder));
        assertTrue(new File(Glob._url).exists() && Glob._url.endsWith(".jpeg"));
        View picture = editor.findViewById(R.id.main);
        // The final bitmap is as wide as the R.id.main layout, so the whole composed picture is
        // captured.
        assertEquals(picture.getWidth(), Glob.finalbit.getWidth());

        editor.onBackPressed();
        // Back first asks with a dialog instead of finishing.
        assertFalse(editor.isFinishing());
        // The positive answer finishes the editor, but only after the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
    }
}
