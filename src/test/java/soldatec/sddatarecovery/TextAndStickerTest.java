/*
 * Adds a text and a sticker to the editor's clipArts layer through the editor's strips. Both then
 * go through the same handle checks in useHandles. The text test also uses the edit dialog that a
 * double tap opens, and the font and colour strips. In those strips, the position chosen in
 * rvTextOption decides which property a tap in rvFontColor changes. All touches are synthetic
 * MotionEvents sent straight to the views.
 */
package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import soldatec.sddatarecovery.activitys.EditActivity;
import soldatec.sddatarecovery.fragment.TextEditorDialogFragment;
import soldatec.sddatarecovery.sticker.ClipArtView;
import soldatec.sddatarecovery.sticker.TextArtView;
import soldatec.sddatarecovery.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class TextAndStickerTest {
    private static void touch(View view, int action, float x, float y) {
        // Every event uses time 0 for both its down time and its event time.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Drags a handle by (d, d): the resize handle grows the view, the turn handle turns it.
     */
    private static void dragHandle(View handle, float d) {
        // One move straight to (200 + d, 200 + d), between a down and an up on the handle.
        touch(handle, MotionEvent.ACTION_DOWN, 200, 200);
        touch(handle, MotionEvent.ACTION_MOVE, 200 + d, 200 + d);
        touch(handle, MotionEvent.ACTION_UP, 200 + d, 200 + d);
        // The handle's changes are applied before the caller measures them.
        Screens.idleUntil(() -> true);
    }

    /**
     * Moves, resizes, turns, flips and deletes a sticker or text through its handles.
     */
    private static void useHandles(ViewGroup item, View body, View flipped) {
        // The item's position is kept in its RelativeLayout margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.getLayoutParams();
        int left = params.leftMargin;
        int width = item.getWidth();
        Screens.drag(body, 150, 150, 20, 0);
        // A body drag of 20 px moves the left margin by exactly 20.
        assertEquals(left + 20, ((RelativeLayout.LayoutParams) item.getLayoutParams()).leftMargin);

        dragHandle(item.findViewById(R.id.zoom), 60);
        assertTrue(item.getWidth() > width);
        // A drag of (-60, -60) on the turn handle leaves the item turned by some angle other than
        // zero.
        dragHandle(item.findViewById(R.id.rotate), -60);
        assertNotEquals(0f, item.getRotation(), 0.01f);
        // once turned, a resize drag is measured along the item's own axes
        int height = item.getHeight();
        // The (40, 40) drag is 40·√2 long at 45 degrees. Its part across the turned item is sin(45
        // - rotation), and the height grows by twice that, once per side. At rotation 0 that part
        // is 40, so the height grows by 80.
        dragHandle(item.findViewById(R.id.zoom), 40);
        double across = Math.toRadians(45 - item.getRotation());
        assertEquals(height + 2 * (int) (40 * Math.sqrt(2) * Math.sin(across)), item.getHeight(), 1);
        // Flip turns the given view 180 degrees about its Y axis.
        item.findViewById(R.id.flip).performClick();
        assertEquals(180f, flipped.getRotationY(), 0.01f);

        ViewGroup parent = (ViewGroup) item.getParent();
        // Close removes the item from its parent layer.
        item.findViewById(R.id.close).performClick();
        assertEquals(-1, parent.indexOfChild(item));
    }

    @Test
    public void textIsAddedEditedStyledAndHandled() {
        EditActivity editor = Editors.open();
        // Item 1 of the main strip opens the text panel, and option 1 there adds a text.
        Editors.tap(editor, R.id.rvMain, 1);
        Editors.tap(editor, R.id.rvTextOption, 1);
        RelativeLayout clipArts = editor.findViewById(R.id.clipArts);
        // The new text is the first child of the clipArts layer.
        TextArtView text = (TextArtView) clipArts.getChildAt(0);
        assertEquals("Double tap to edit", text.getText());

        // Two taps 100 ms apart on the inner text view count as a double tap.
        for (long time : new long[]{0, 100}) {
            text.textViewArt.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 30, 30, 0));
            text.textViewArt.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 30, 30, 0));
        }
        // The dialog is found by its class name used as the fragment tag.
        Screens.idleUntil(() -> editor.getFragmentManager().findFragmentByTag(TextEditorDialogFragment.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) editor.getFragmentManager().findFragmentByTag(TextEditorDialogFragment.class.getName());
        EditText field = dialog.getView().findViewById(R.id.edit_text_view);
        assertEquals("Double tap to edit", field.getText().toString());
        field.setText("Happy Birthday");
        // Confirm writes the field back into the text.
        dialog.getView().findViewById(R.id.btnConfirm).performClick();
        assertEquals("Happy Birthday", text.getText());

        Typeface before = text.textViewArt.getTypeface();
        // Item 1 of the font strip gives the text a different typeface.
        Editors.tap(editor, R.id.rvFontStyle, 1);
        assertNotEquals(before, text.textViewArt.getTypeface());

        // Option 5 shows the colour panel, and a colour picked there sets the text's shadow
        // colour.
        Editors.tap(editor, R.id.rvTextOption, 5);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutTextColor).getVisibility());
        Editors.tap(editor, R.id.rvFontColor, 3);
        assertEquals(Color.parseColor(Constants.colors[3]), text.textViewArt.getShadowColor());
        // Option 3 makes a colour tap set the text colour.
        Editors.tap(editor, R.id.rvTextOption, 3);
        Editors.tap(editor, R.id.rvFontColor, 2);
        assertEquals(Color.parseColor(Constants.colors[2]), text.textViewArt.getCurrentTextColor());
        Editors.tap(editor, R.id.rvTextOption, 4);
        Editors.tap(editor, R.id.rvFontColor, 4);
        // After option 4 a colour tap leaves the text colour unchanged, so option 4 changes some
        // other property.
        assertEquals(Color.parseColor(Constants.colors[2]), text.textViewArt.getCurrentTextColor());

        // For text, the dragged body and the flipped view are both textViewArt.
        useHandles(text, text.textViewArt, text.textViewArt);
    }

    @Test
    public void colourOrFontWithNoTextSelectedAsksForOne() {
        EditActivity editor = Editors.open();
        Editors.tap(editor, R.id.rvMain, 1);
        // A tap with no position comes first, then a real tap on item 0; with no text selected,
        // both lead to the prompt.
        Screens.tapBeforeLayout(editor.findViewById(R.id.rvFontStyle));
        Editors.tap(editor, R.id.rvFontStyle, 0);
        assertEquals(editor.getString(R.string.select_text_message), ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next check sees a toast shown after this point.
        ShadowToast.reset();
        Editors.tap(editor, R.id.rvTextOption, 3);
        Screens.tapBeforeLayout(editor.findViewById(R.id.rvFontColor));
        Editors.tap(editor, R.id.rvFontColor, 1);
        assertEquals(editor.getString(R.string.select_text_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerIsAddedAndHandled() {
        EditActivity editor = Editors.open();
        // Item 3 of the main strip fills rvFrame with stickers; it is the same strip used for
        // frames.
        Editors.tap(editor, R.id.rvMain, 3);
        Screens.tapBeforeLayout(editor.findViewById(R.id.rvFrame));
        Editors.tap(editor, R.id.rvFrame, 1);
        RelativeLayout clipArts = editor.findViewById(R.id.clipArts);
        // Item 1 adds exactly one sticker.
        assertEquals(1, clipArts.getChildCount());
        ClipArtView sticker = (ClipArtView) clipArts.getChildAt(0);
        ImageView image = sticker.getImageView();
        // The sticker image loads asynchronously.
        Screens.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        // For a sticker, the whole view is dragged and its inner image is the view that flips.
        useHandles(sticker, sticker, image);
    }
}
