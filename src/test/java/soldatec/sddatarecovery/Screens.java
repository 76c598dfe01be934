package soldatec.sddatarecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the providers that Robolectric does not create from the manifest, waiting
 * for background work, and taps and drags.
 */
final class Screens {
    private Screens() {
    }

    static void setUpProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // FileProvider keeps the folders it resolved for good; each test has folders of its own.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            // Robolectric clears every looper's messages when a test ends, so loads that Picasso
            // still had going would never finish; each test starts a Picasso of its own, as a new
            // process would.
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idleUntil(() -> true);
        return controller.get();
    }

    /**
     * Runs the main looper (and so Picasso's and AsyncTask's results) until the condition holds,
     * five seconds at the most.
     */
    static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Scrolls to the item at that position of a strip or grid and taps it, once it is laid out.
     */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleUntil(() -> true);
    }

    /**
     * Taps the first item of a strip or grid that was just refreshed, before it is laid out again:
     * such a tap has no position.
     */
    static void tapBeforeLayout(RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
    }

    /**
     * A copy of an asset as a file, as a picked photo would be.
     */
    static File assetCopy(String asset) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), asset.replace('/', '_'));
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A one-finger drag on the view, from (x, y) by (dx, dy), in screen coordinates.
     */
    static void drag(View view, float x, float y, float dx, float dy) {
        long time = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * step, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idleUntil(() -> true);
    }
}
