/*
 * Shows the frame images in the "frame/onlyframe" asset folder as a strip where the chosen frame
 * gets a white background. changeSticker loads the folder listing and clears the selection.
 * onBindViewHolder loads each image with Glide and sets the background from selectPosition. A tap
 * on a new item first calls the listener, with -1 and null for the first item or with that frame's
 * asset URI for any other. Then the tap moves the selection to that item.
 */
package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemClipartBinding;
import soldatec.sddatarecovery.listner.AdapterStickerOnClick;

public class AdapterClipArt extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    int photosFramePosition;
    Bundle bundle;
    /**
     * Set to -1 by changeSticker, so no tile is white until one is tapped or selectPosition is
     * called.
     */
    private int selectPosition = 0;
    private String[] stringList = new String[5];
    private Context context;
    private AdapterStickerOnClick adapterStickerOnClick;
    /**
     * Stored by changeSticker.
     */
    private String categoryName;


    public AdapterClipArt(Context context, int photosFramePosition)
    {
        this.photosFramePosition = photosFramePosition;
        this.context = context;
    }

    public void onStickerClick(AdapterStickerOnClick adapterStickerOnClick)
    {
        this.adapterStickerOnClick = adapterStickerOnClick;
    }

    public void changeSticker(String assetName)
    {
        try
        {
            categoryName = assetName;
            // Reloads the file names, clears the selection and rebinds every row. If the listing
            // throws, the earlier list and selection stay.
            stringList = context.getAssets().list("frame/onlyframe");
            selectPosition = -1;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clipart, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

        // Glide reads the asset URI made from the folder path and the file name at this position.
        Glide.with(context)
                .load("file:///android_asset/frame/onlyframe/" + stringList[position])
                .into(itemViewHolder.binding.ivImage);

        // Both branches set the background, so a recycled holder never keeps white from an earlier
        // position.
        if (selectPosition == position)
        {
            itemViewHolder.binding.ivImage.setBackgroundColor(Color.WHITE);
        } else {
            itemViewHolder.binding.ivImage.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void selectPosition(int position)
    {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition()
    {
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        return stringList.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ItemClipartBinding binding;
        public ItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition returns NO_POSITION (-1) for a holder that has been removed or
            // not yet laid out, and indexing stringList with it would fail.
            if (adapterStickerOnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                int pos = getAdapterPosition();

                // Tapping the tile that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (getAdapterPosition() != selectPosition)
                {
                    // The first item clears the frame
                    if(pos == 0)
                    {
                        try
                        {
                            // Passing -1 with a null path tells the listener that no frame is
                            // chosen. If the listener throws, the return skips selectPosition and
                            // the old selection stays.
                            adapterStickerOnClick.onClick(-1,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    else {
                        adapterStickerOnClick.onClick(pos, "file:///android_asset/frame/onlyframe/" + stringList[pos]);
                    }

                    // This runs after the listener. For the first item it is reached only if the
                    // listener call did not throw.
                    selectPosition(pos);
                }
            }
        }
    }
}
