/*
 * Shows the images saved in the directory from Constants.getMyFramesDirectory in a two-column
 * grid. init sets up the toolbar and copies the directory's file names into myFrames. Only when
 * that list has entries does it create MyArtworkAdapter over it. The adapter's delete callback
 * removes the file from disk, drops that index from myFrames and notifies the adapter of the
 * removed position.
 */
package soldatec.sddatarecovery.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.adapter.MyArtworkAdapter;
import soldatec.sddatarecovery.databinding.ActivityGalleryBinding;
import soldatec.sddatarecovery.utils.Constants;
import soldatec.sddatarecovery.utils.GridSpacingItemDecoration;

public class GalleryActivity extends AppCompatActivity {
    ActivityGalleryBinding binding;
    private ArrayList<String> myFrames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting with an empty list keeps the size check in init working when the directory
        // listing returns null.
        myFrames = new ArrayList<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        init();
    }

    public void init() {
        binding.toolbargallery.setTitle("Your Creation");
        binding.toolbargallery.setTitleTextAppearance(getApplication(), R.style.CamptonBookTextAppearance);
        setSupportActionBar(binding.toolbargallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbargallery.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();


            }
        });
        // File.list returns null when the path is not a directory or cannot be read. In that case
        // myFrames stays empty.
        if (Constants.getMyFramesDirectory(getApplication()).list() != null) {
            myFrames = new ArrayList<>(Arrays.asList(Constants.getMyFramesDirectory(getApplication()).list()));
        }


        binding.rvmessagelist.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvmessagelist.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
        binding.rvmessagelist.setItemAnimator(new DefaultItemAnimator());
        // With no saved files, no adapter is set and the grid stays blank.
        if (myFrames.size() != 0) {
            MyArtworkAdapter myArtworkAdapter = new MyArtworkAdapter(myFrames, this);
            binding.rvmessagelist.setAdapter(myArtworkAdapter);
            myArtworkAdapter.setOnDeleteListener(new MyArtworkAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClicked(int position) {
                    try {
                        // myFrames holds bare names from File.list, so the directory and a
                        // separator are put in front to get the full path.
                        File f = new File(Constants.getMyFramesDirectory(getApplicationContext()) + File.separator + myFrames.get(position));
                        Log.d(getClass().getSimpleName(), f.getAbsolutePath());
                        // A file already missing from disk is still removed from the list below.
                        if (f.exists()) {
                            f.delete();
                        }
                        // The list entry must go before notifyItemRemoved so the adapter sees the
                        // new data. Example: deleting position 1 of [a, b, c] leaves [a, c] and
                        // animates out the second cell.
                        myFrames.remove(position);
                        myArtworkAdapter.notifyItemRemoved(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
