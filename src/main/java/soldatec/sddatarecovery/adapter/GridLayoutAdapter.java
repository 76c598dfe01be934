/*
 * Shows frame thumbnails from one assets directory. A tap opens EditActivity with the frame's
 * 1-based number under Constants.Photosframepostion and an empty string under Constants.imageUri.
 * The adapter keeps no selection state; each click builds its own extras from the position
 * captured at bind time.
 */
package soldatec.sddatarecovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.activitys.EditActivity;
import soldatec.sddatarecovery.utils.Constants;

public class GridLayoutAdapter extends RecyclerView.Adapter<GridLayoutAdapter.GridHolder> {
    Activity activity;
    int framePosition;
    String[] photosFrames;
    private String directory;

    public GridLayoutAdapter(Activity activity, String[] list, String directory) {
        this.activity = activity;
        this.photosFrames = list;
        this.directory = directory;
    }

    public GridHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GridHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photosframeitem, viewGroup, false));
    }

    public void onBindViewHolder(GridHolder gridHolder, final int position) {
        Picasso.get().load("file:///android_asset/" + this.directory + "/" + this.photosFrames[position]).into(gridHolder.thumbnail);
        // Debug log of the row size; a view that has not been laid out yet reports 0 for both
        // values.
        Log.d(getClass().getSimpleName(), gridHolder.itemView.getWidth() + " X " + gridHolder.itemView.getHeight());
        // The listener is replaced on every bind, so the captured position always matches the row
        // currently shown.
        gridHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Stored 1-based: the first thumbnail, at position 0, sends 1.
                bundle.putInt(Constants.Photosframepostion, position + 1);
                // An empty string rather than a missing key is passed for the image URI.
                bundle.putString(Constants.imageUri, "");
                GridLayoutAdapter.this.activity.startActivity(new Intent(GridLayoutAdapter.this.activity, EditActivity.class).putExtras(bundle));
            }
        });
    }

    public int getItemCount() {
        return this.photosFrames.length;
    }

    /**
     * Static holder that only caches the thumbnail view.
     */
    public static class GridHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public GridHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivfrmarephotos);
        }
    }
}
