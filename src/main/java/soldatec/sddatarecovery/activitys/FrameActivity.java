/*
 * Lists the frame images bundled in the assets folder frame/photosframe and shows them in a
 * two-column, vertically scrolling staggered grid. onCreate binds the layout and calls init. init
 * gives the toolbar an up arrow that goes back, fills photosFrames from the asset listing, then
 * hands the names and their folder path to GridLayoutAdapter. On every resume the window switches
 * to sticky immersive full screen, and a listener restores those flags when the system bars come
 * back.
 */
package soldatec.sddatarecovery.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.IOException;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.adapter.GridLayoutAdapter;
import soldatec.sddatarecovery.databinding.ActivityFrameBinding;

public class FrameActivity extends AppCompatActivity {
    ActivityFrameBinding activityFrameBinding;
    private String[] photosFrames;
    private String photosDirectory;
    GridLayoutAdapter gridLayoutAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityFrameBinding = DataBindingUtil.setContentView(this, R.layout.activity_frame);
        init();
    }

    public void init() {

        activityFrameBinding.toolbarframe.setTitle(getResources().getString(R.string.app_name));
        activityFrameBinding.toolbarframe.setTitleTextAppearance(getApplication(), R.style.CamptonBookTextAppearance);
        setSupportActionBar(activityFrameBinding.toolbarframe);
        // Calling getSupportActionBar here relies on setSupportActionBar having just installed the
        // toolbar, so these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activityFrameBinding.toolbarframe.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();


            }
        });

        photosDirectory = "photosframe";
        // If listing the assets throws, photosFrames stays null, and that null is what the adapter
        // receives.
        setupPhotos();
        activityFrameBinding.rvframelist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same "frame/photosframe" path that setupPhotos listed, so it can
        // resolve each bare file name against it.
        gridLayoutAdapter = new GridLayoutAdapter(this, photosFrames, "frame/" + photosDirectory);
        activityFrameBinding.rvframelist.setAdapter(gridLayoutAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private boolean setupPhotos() {
        try {
            // AssetManager.list returns names relative to the folder, for example "a.png" rather
            // than "frame/photosframe/a.png".
            photosFrames = getAssets().list("frame/" + photosDirectory);
            // init ignores this boolean; only the side effect on photosFrames matters there.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The LAYOUT_* flags keep the content laid out as if the bars were hidden, so it does not jump
     * when they appear. IMMERSIVE_STICKY lets a swipe show the bars for a moment without leaving
     * immersive mode.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    // Immersive full screen; re-applied whenever the system bars come back
    private void hideNavigation() {
        // IMMERSIVE_STICKY only exists from KitKat on, so older devices skip the whole block and
        // keep the normal bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                public void onSystemUiVisibilityChange(int visibility) {
                    // Once the bars are visible, SYSTEM_UI_FLAG_FULLSCREEN is cleared from the
                    // reported visibility. A masked result of 0 means they came back, so the full
                    // flag set is applied again.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
                    }
                }
            });
        }
    }

    /**
     * This runs on every resume, not just once in onCreate, so returning to the screen brings
     * immersive mode back.
     */
    public void onResume() {
        super.onResume();
        hideNavigation();
    }
}
