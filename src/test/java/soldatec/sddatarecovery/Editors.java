package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import soldatec.sddatarecovery.activitys.EditActivity;

/**
 * Opens the editor as the app does, with or without a photo picked through its add button.
 */
final class Editors {
    /**
     * The picked photo: 400 x 560, solid #283593.
     */
    static final String PHOTO = "grettingcard/card_2.png";

    private Editors() {
    }

    static EditActivity open() {
        return open(null);
    }

    static EditActivity open(Intent intent) {
        Screens.setUpProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Screens.start(EditActivity.class, intent);
    }

    /**
     * Answers the picker that the add button or a double tap opened with the photo.
     */
    static void pick(EditActivity editor) {
        pick(editor, PHOTO);
    }

    static void pick(EditActivity editor, String asset) {
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        // the chooser is also the latest started activity; it is answered here
        assertEquals(chooser, shadowOf(editor).getNextStartedActivity());
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.assetCopy(asset))));
        View photo = editor.findViewById(R.id.ivGesture);
        Screens.idleUntil(() -> photo.getVisibility() == View.VISIBLE);
    }

    static EditActivity openWithPhoto() {
        EditActivity editor = open();
        editor.findViewById(R.id.ivAdd).performClick();
        pick(editor);
        return editor;
    }

    /**
     * Two quick taps on the photo, which open the picker again.
     */
    static void doubleTap(View photo) {
        for (long time : new long[]{1000, 1100}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
    }

    /**
     * Taps Save in the editor's toolbar menu.
     */
    static void menuSave(EditActivity editor) {
        Toolbar toolbar = editor.findViewById(R.id.toolbaredit);
        Screens.idleUntil(() -> toolbar.getMenu().findItem(R.id.menusave) != null);
        toolbar.getMenu().performIdentifierAction(R.id.menusave, 0);
    }

    /**
     * Taps an item of one of the editor's strips.
     */
    static void tap(EditActivity editor, int strip, int position) {
        RecyclerView list = editor.findViewById(strip);
        Screens.tapItem(list, position);
    }
}
