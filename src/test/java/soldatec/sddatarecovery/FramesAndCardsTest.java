/*
 * Checks the two template grids, frames and greeting cards, each built from an asset folder, and
 * where a tap on a cell leads. A frame tap starts the editor with the frame's number. The test
 * then starts that editor from the same intent to see the frame drawn. A card tap needs the
 * storage and camera permissions and opens the share screen only when they are granted. setUp
 * registers the content providers before each test.
 */
package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import soldatec.sddatarecovery.activitys.EditActivity;
import soldatec.sddatarecovery.activitys.FrameActivity;
import soldatec.sddatarecovery.activitys.GrettingCard;
import soldatec.sddatarecovery.activitys.ShareActivity;
import soldatec.sddatarecovery.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class FramesAndCardsTest {
    @Before
    public void setUp() {
        Screens.setUpProviders();
    }

    @Test
    public void frameTapOpensTheEditorWithThatFrameOverThePhotoArea() throws Exception {
        FrameActivity frames = Screens.start(FrameActivity.class, null);
        RecyclerView grid = frames.findViewById(R.id.rvframelist);
        // The grid shows one cell for each file in the asset folder.
        assertEquals(frames.getAssets().list("frame/photosframe").length, grid.getAdapter().getItemCount());

        // The cell at position 1 sends 2 in the extra, so the number is one more than the tapped
        // position.
        Screens.tapItem(grid, 1);
        Intent edit = Screens.nextStarted(frames);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra(Constants.Photosframepostion, -1));

        EditActivity editor = Screens.start(EditActivity.class, edit);
        ImageView frame = editor.findViewById(R.id.ivFrame);
        Screens.idleUntil(() -> frame.getDrawable() != null);
        // The frame asset is drawn at its full 600 px width.
        assertEquals(600, ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth());
        // By this point some alert dialog has been created, and it is no longer showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void cardTapWithPermissionsOpensTheShareScreenShowingThatCard() throws Exception {
        // Permissions are granted before the screen starts, so the tap goes straight through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GrettingCard cards = Screens.start(GrettingCard.class, null);
        RecyclerView grid = cards.findViewById(R.id.rvgrettingcardlist);
        assertEquals(cards.getAssets().list("grettingcard").length, grid.getAdapter().getItemCount());

        Screens.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the inner image view of the cell, not to the cell itself.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivgreetingscardlist).performClick();
        Intent share = Screens.nextStarted(cards);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // The share screen is started from the recorded intent to check what it shows.
        ShareActivity screen = Screens.start(ShareActivity.class, share);
        ImageView image = screen.findViewById(R.id.ivImage);
        assertNotNull(image.getDrawable());
        // the first card is 400 x 560, solid #AD1457
        assertEquals(0xFFAD1457, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(200, 280));
    }

    @Test
    public void cardTapWithoutPermissionsAsksForThemAndOpensNothing() {
        GrettingCard cards = Screens.start(GrettingCard.class, null);
        RecyclerView grid = cards.findViewById(R.id.rvgrettingcardlist);
        Screens.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivgreetingscardlist).performClick();
        // Without permissions, the tap starts only the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.nextStarted(cards).getAction());
        // Nothing else is started, so the share screen stays closed.
        assertNull(Screens.nextStarted(cards));
        String[] asked = shadowOf(cards).getLastRequestedPermission().requestedPermissions;
        // Both permissions are requested together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), Arrays.asList(asked));
    }
}
