/*
 * Follows the app from its launcher entry through the home screen. Each of the three home buttons
 * opens its own screen. Back on home leads to an exit question screen and, on yes, to a thank-you
 * screen. Robolectric records started intents instead of launching them, so each screen is started
 * by hand from the intent the previous one fired.
 */
package soldatec.sddatarecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soldatec.sddatarecovery.Splashexit10.Activity.Splash2Activity;
import soldatec.sddatarecovery.Splashexit10.Activity.ThankyouActivity;
import soldatec.sddatarecovery.activitys.FrameActivity;
import soldatec.sddatarecovery.activitys.GalleryActivity;
import soldatec.sddatarecovery.activitys.GrettingCard;
import soldatec.sddatarecovery.activitys.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeAndExitTest {
    @Test
    public void launcherShowsHomeWhoseButtonsOpenTheirScreens() {
        // The launch intent is resolved from the manifest, which proves that MainActivity is the
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Screens.start(MainActivity.class, launch);

        int[] buttons = {R.id.ivframe, R.id.ivgallery, R.id.ivgreetings};
        Class<?>[] screens = {FrameActivity.class, GalleryActivity.class, GrettingCard.class};
        // Buttons and screens are paired by index.
        for (int i = 0; i < buttons.length; i++) {
            View button = home.findViewById(buttons[i]);
            assertTrue(button.isShown());
            button.performClick();
            // getNextStartedActivity takes the recorded intents in order, so each click's intent
            // is read before the next click.
            assertEquals(screens[i].getName(), Screens.nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void backAsksToExitAndYesClosesTheAppWhileNoReturnsHome() {
        MainActivity home = Screens.start(MainActivity.class, null);
        // Back on home does not finish it; it starts the exit question screen.
        home.onBackPressed();
        Intent exit = Screens.nextStarted(home);
        assertEquals(Splash2Activity.class.getName(), exit.getComponent().getClassName());

        // Two separate instances are started from the same intent, one for each answer.
        Splash2Activity stay = Screens.start(Splash2Activity.class, exit);
        stay.findViewById(R.id.no).performClick();
        // "No" only finishes the question screen, which returns the user home.
        assertTrue(stay.isFinishing());

        Splash2Activity leave = Screens.start(Splash2Activity.class, exit);
        leave.findViewById(R.id.yes).performClick();
        Intent thanks = Screens.nextStarted(leave);
        assertEquals(ThankyouActivity.class.getName(), thanks.getComponent().getClassName());

        // "Ok" on the thank-you screen finishes it.
        ThankyouActivity thankyou = Screens.start(ThankyouActivity.class, thanks);
        thankyou.findViewById(R.id.ok).performClick();
        assertTrue(thankyou.isFinishing());
    }
}
