/*
 * Robolectric tests of the editor's brush and effects strips. They open the editor with a photo,
 * tap strip items through the shared Editors and Screens helpers, and check results by recording
 * the paints the picture draws and by sampling bitmap pixels. The brush test relies on order: open
 * the brush, pick colour, size and opacity, draw, then erase, undo, redo and close. The effects
 * test waits for thumbnails and filtered photos to appear before checking them.
 */
package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soldatec.sddatarecovery.activitys.EditActivity;
import soldatec.sddatarecovery.customview.BrushDrawingView;
import soldatec.sddatarecovery.listner.BrushViewChangeListener;
import soldatec.sddatarecovery.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class BrushAndEffectsTest {
    /**
     * The paints of the strokes that drawing the picture draws.
     */
    private static List<Paint> strokes(View picture) {
        List<Paint> paints = new ArrayList<>();
        // Overriding drawPath on a throwaway canvas records every stroke's paint without reading
        // pixels. new Paint(paint) copies the values, so a paint reused or changed later cannot
        // alter what was recorded.
        picture.draw(new Canvas(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paints.add(new Paint(paint));
            }
        });
        return paints;
    }

    @Test
    public void brushDrawsErasesUndoesAndRedoesStrokesOfThePicture() {
        EditActivity editor = Editors.openWithPhoto();
        View picture = editor.findViewById(R.id.main);
        BrushDrawingView brush = editor.findViewById(R.id.brushView);
        SeekBar seek = editor.findViewById(R.id.seekBrush);
        List<String> heard = new ArrayList<>();
        // Item 2 of the main strip opens the brush. The listener is attached afterwards, so heard
        // holds only what the later steps cause.
        Editors.tap(editor, R.id.rvMain, 2);
        brush.setBrushViewChangeListener(new BrushViewChangeListener() {
            @Override
            public void onStartDrawing() {
                heard.add("start");
            }

            @Override
            public void onStopDrawing() {
                heard.add("stop");
            }

            @Override
            public void onViewAdd(BrushDrawingView view) {
                heard.add("add");
            }

            @Override
            public void onViewRemoved(BrushDrawingView view) {
                heard.add("remove");
            }
        });

        Editors.tap(editor, R.id.rvBrushColor, 2);
        Editors.tap(editor, R.id.rvBrushOption, 2);
        // The test expects brush option 2 to put a 0–100 range on the seek bar and option 3 a
        // 0–255 range; 40 and 128 then show up as stroke width and alpha.
        assertEquals(100, seek.getMax());
        seek.setProgress(40);
        Editors.tap(editor, R.id.rvBrushOption, 3);
        assertEquals(255, seek.getMax());
        seek.setProgress(128);
        Screens.drag(picture, 60, 60, 80, 40);
        // One drag must report start, stop and add, in that order.
        assertEquals(List.of("start", "stop", "add"), heard);
        Paint stroke = strokes(picture).get(0);
        // The mask 0xFFFFFF compares only the RGB bits, because the alpha byte was set separately
        // to 128 by the opacity step.
        assertEquals(Color.parseColor(Constants.colors[2]) & 0xFFFFFF, stroke.getColor() & 0xFFFFFF);
        assertEquals(128, stroke.getAlpha());
        assertEquals(40f, stroke.getStrokeWidth(), 0.01f);

        // The second stroke, drawn after option 4, must carry an Xfermode while the first keeps
        // none.
        Editors.tap(editor, R.id.rvBrushOption, 4);
        Screens.drag(picture, 60, 60, 80, 40);
        List<Paint> drawn = strokes(picture);
        assertEquals(2, drawn.size());
        assertNotNull(drawn.get(1).getXfermode());
        assertNull(drawn.get(0).getXfermode());

        // Cleared so the check below sees only what undo and redo report.
        heard.clear();
        Editors.tap(editor, R.id.rvBrushOption, 5);
        assertEquals(1, strokes(picture).size());
        // Option 5 removes the last stroke, leaving 1, and option 6 puts it back, leaving 2. The
        // listener reports these as remove then add.
        Editors.tap(editor, R.id.rvBrushOption, 6);
        assertEquals(2, strokes(picture).size());
        assertEquals(List.of("remove", "add"), heard);

        // After the brush is closed, a drag must add no stroke, so the count stays at 2.
        editor.findViewById(R.id.ivCloseBrush).performClick();
        Screens.drag(picture, 60, 60, 80, 40);
        assertEquals(2, strokes(picture).size());
    }

    @Test
    public void effectsStripShowsEachTableAndATapFiltersThePhoto() throws Exception {
        EditActivity editor = Editors.openWithPhoto();
        Editors.tap(editor, R.id.rvMain, 4);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutEffect).getVisibility());
        RecyclerView strip = editor.findViewById(R.id.rvEffect);
        String[] tables = editor.getAssets().list("filter");
        // Colours expected at the sampled points. Index 0 is the unfiltered photo, so
        // tableColours[0] is never read, and each other index i is the output of the i-th filter
        // table.
        int photoColour = 0xFF283593;
        int[] tableColours = {0xFFFFFFFF, 0xFFFF0000, 0xFF00C853, 0xFF2962FF, 0xFFFFD600};
        // One strip item per file in the assets folder "filter".
        assertEquals(tables.length, strip.getAdapter().getItemCount());
        for (int i = 0; i < tables.length; i++) {
            strip.scrollToPosition(i);
            int position = i;
            // The holder only exists once scrolled into view, and its bitmap may appear later, so
            // the test waits until thumbnail returns non-null.
            Screens.idleUntil(() -> thumbnail(strip, position) != null);
            assertEquals(i == 0 ? photoColour : tableColours[i], thumbnail(strip, i).getPixel(50, 50));
        }

        ImageView photo = editor.findViewById(R.id.ivGesture);
        Editors.tap(editor, R.id.rvEffect, 2);
        // Tapping item 2 filters the photo; the pixel at (200, 280) must turn to that table's
        // colour. Tapping item 0 must bring back the plain photo colour.
        Screens.idleUntil(() -> pixel(photo) == tableColours[2]);
        assertEquals(tableColours[2], pixel(photo));
        Editors.tap(editor, R.id.rvEffect, 0);
        Screens.idleUntil(() -> pixel(photo) == photoColour);
        assertEquals(photoColour, pixel(photo));

        Screens.tapBeforeLayout(strip);

        // another photo: the thumbnails are made anew from it
        Editors.doubleTap(photo);
        // The new photo gives a different pixel, 0xFF00695C, so this wait only ends once thumbnail
        // 0 has been rebuilt from it rather than left over from the old photo.
        Editors.pick(editor, "grettingcard/card_3.png");
        strip.scrollToPosition(0);
        Screens.idleUntil(() -> thumbnail(strip, 0) != null && thumbnail(strip, 0).getPixel(50, 50) == 0xFF00695C);
        assertEquals(0xFF00695C, thumbnail(strip, 0).getPixel(50, 50));
    }

    /**
     * Returns null while the holder is absent or its image has no BitmapDrawable yet; the waits
     * above poll on exactly this.
     */
    private static Bitmap thumbnail(RecyclerView strip, int position) {
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        ImageView image = holder.itemView.findViewById(R.id.ivGpuImage);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private static int pixel(ImageView photo) {
        // Assumes the photo view holds a BitmapDrawable. Any other drawable throws
        // ClassCastException, and the bitmap must be larger than (200, 280).
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(200, 280);
    }
}
