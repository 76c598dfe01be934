/*
 * Shows saved frame images from the frames directory returned by Constants.getMyFramesDirectory,
 * with save, share and delete buttons on each row. Thumbnails load asynchronously through
 * Universal Image Loader. Save and share reload the full image synchronously with the same options
 * and pass the bitmap to Constants helpers. Delete is only forwarded, as a position, to an
 * optional OnDeleteClickListener. albumList is the caller's list of file names, so the caller must
 * edit it and notify the adapter after a deletion.
 */
package soldatec.sddatarecovery.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.utils.Constants;

public class MyArtworkAdapter extends RecyclerView.Adapter<MyArtworkAdapter.MyViewHolder> {
    /**
     * The same list object the caller passed in; file names are relative to the frames directory.
     */
    private ArrayList<String> albumList;
    Context context = null;
    private OnDeleteClickListener onDeleteListener;
    /**
     * resetViewBeforeLoading clears a recycled thumbnail so it does not show the previous image
     * while loading. Images are cached in memory and on disk, rotated by EXIF data and downsampled
     * by powers of two. ARGB_4444 stores 2 bytes per pixel instead of 4 for ARGB_8888.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_4444).build();
    /**
     * ImageLoader is a process-wide singleton shared with any other user of the library.
     */
    private ImageLoader ivloader = ImageLoader.getInstance();

    public interface OnDeleteClickListener {
        void onDeleteClicked(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView btnDelete;
        ImageView btnShare;
        ImageView btnSave;
        ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_frame_item);
            this.btnDelete = view.findViewById(R.id.btnDeleteframe);
            this.btnShare = view.findViewById(R.id.btnShareframe);
            this.btnSave = view.findViewById(R.id.btnSaveframe);
        }
    }

    public MyArtworkAdapter(ArrayList<String> artWorkimages, Context context) {
        this.context = context;
        // Runs on every construction; the library ignores a second init with only a warning, so
        // the first configuration stays in effect.
        this.ivloader.init(ImageLoaderConfiguration.createDefault(context));
        this.albumList = artWorkimages;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.galleryitem, viewGroup, false));
    }

    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        Constants.getAppName(this.context);
        this.ivloader.displayImage("file://" + Constants.getMyFramesDirectory(myViewHolder.thumbnail.getContext()) + File.separator + this.albumList.get(position), myViewHolder.thumbnail, this.options);
        myViewHolder.btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is read at click time, not captured at bind, so rows shifted by
                // insertions or removals still act on the right file. NO_POSITION during removal
                // is ignored.
                if (myViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // loadImageSync decodes on the click thread and applies the same options, so the
                // bitmap is downsampled ARGB_4444.
                Constants.saveBitmapToGallery(myViewHolder.btnSave.getContext(), MyArtworkAdapter.this.ivloader.loadImageSync("file://" + Constants.getMyFramesDirectory(myViewHolder.thumbnail.getContext()) + File.separator + MyArtworkAdapter.this.albumList.get(myViewHolder.getAdapterPosition()), MyArtworkAdapter.this.options));
                new AlertDialog.Builder(myViewHolder.btnSave.getContext()).setMessage("Your Frame has been saved to the gallery.").setPositiveButton("OK", null).show();
            }
        });
        myViewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (myViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The share text and the chooser message come from two string resources.
                Constants.shareBitmap(myViewHolder.btnSave.getContext(), MyArtworkAdapter.this.ivloader.loadImageSync("file://" + Constants.getMyFramesDirectory(myViewHolder.thumbnail.getContext()) + File.separator + MyArtworkAdapter.this.albumList.get(myViewHolder.getAdapterPosition()), MyArtworkAdapter.this.options), myViewHolder.btnSave.getContext().getString(R.string.message_to_share), myViewHolder.btnSave.getContext().getString(R.string.intent_message));
            }
        });
        myViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener gets the current adapter position and must handle NO_POSITION (-1)
                // for a row that is being removed.
                if (MyArtworkAdapter.this.onDeleteListener != null) {
                    MyArtworkAdapter.this.onDeleteListener.onDeleteClicked(myViewHolder.getAdapterPosition());
                }
            }
        });
    }

    public int getItemCount() {
        return this.albumList.size();
    }

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    public void setOnDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteListener = onDeleteClickListener;
    }
}
