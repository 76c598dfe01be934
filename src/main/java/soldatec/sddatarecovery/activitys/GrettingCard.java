/*
 * Lists the greeting card images in the top-level assets folder grettingcard and shows them in a
 * two-column, vertically scrolling staggered grid. onCreate binds the layout and runs init. init
 * sets up the toolbar with an up arrow, reads the file names into photosFrames, then passes them
 * with the folder name to GrettingCardAdapter.
 */
package soldatec.sddatarecovery.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.IOException;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.adapter.GrettingCardAdapter;
import soldatec.sddatarecovery.databinding.ActivityGrettingCardBinding;

public class GrettingCard extends BaseActivity {


    ActivityGrettingCardBinding binding;
    private String[] photosFrames;
    private String photosDirectory;
    GrettingCardAdapter gridLayoutAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gretting_card);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        binding.toolbargrettingcard.setTitle("Birthday Greeting Cards");
        // activity is inherited from BaseActivity.
        binding.toolbargrettingcard.setTitleTextAppearance(activity, R.style.CamptonBookTextAppearance);
        setSupportActionBar(binding.toolbargrettingcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbargrettingcard.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();


            }
        });
        photosDirectory = "grettingcard";
        // If listing throws, photosFrames stays null and is passed to the adapter as is.
        setupPhotos();
        binding.rvgrettingcardlist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Unlike the frame list, the adapter gets the bare folder name with no "frame/" prefix,
        // matching the path listed in setupPhotos.
        gridLayoutAdapter = new GrettingCardAdapter(this, photosFrames, photosDirectory);
        binding.rvgrettingcardlist.setAdapter(gridLayoutAdapter);
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    private boolean setupPhotos() {
        try {
            // This returns names relative to grettingcard, such as "a.png", not full asset paths.
            photosFrames = getAssets().list(photosDirectory);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
