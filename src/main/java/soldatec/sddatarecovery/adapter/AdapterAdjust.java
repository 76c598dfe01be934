/*
 * Shows the images in the "adjust" asset folder as a strip of tiles and passes taps to a listener.
 * The constructor reads the folder listing once, and each position is an index into that listing.
 * onBindViewHolder sets each tile to a seventh of the screen width, loads its image with Picasso
 * and sets its caption. Each holder reports a tap as its adapter position and an empty string.
 * Taps are dropped until onAdjustClick registers a listener.
 */
package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemImageBinding;
import soldatec.sddatarecovery.listner.AdapterOnFilterClick;
import soldatec.sddatarecovery.utils.Constants;

public class AdapterAdjust extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Index stored by selectPosition and returned by getSelectPosition; it starts at the first
     * item.
     */
    private int selectPosition = 0;
    /**
     * Replaced by the asset listing in the constructor, and getItemCount follows its length. If
     * the listing throws, this five-slot default stays, so the count is 5.
     */
    private String[] stringList = new String[5];
    private Context context;
    private AdapterOnFilterClick adapterAdjustOnClick;
    /**
     * Caption source, read by position in onBindViewHolder.
     */
    private String[] textList = new String[5];

    public AdapterAdjust(Context context)
    {
        this.context = context;
        try {
            // AssetManager.list returns the entry names of the folder, and their order fixes each
            // item's position.
            stringList = context.getAssets().list("adjust");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onAdjustClick(AdapterOnFilterClick adapterOnFilterClick)
    {
        adapterAdjustOnClick = adapterOnFilterClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

        // For example, a 1080-pixel-wide screen gives 1080 / 7 = 154 pixels per tile after integer
        // division, so about seven tiles fit across.
        int width = Constants.getScreenSizeInPixels(context)[0];
        ViewGroup.LayoutParams params = itemViewHolder.binding.layoutImage.getLayoutParams();
        params.width =  width / 7;
        itemViewHolder.binding.layoutImage.setLayoutParams(params);

        // The image path is the asset URI prefix plus the file name at this position.
        Picasso.get()
                .load("file:///android_asset/adjust/" + stringList[position])
                .into(itemViewHolder.binding.ivImage);

        itemViewHolder.binding.tvName.setText(textList[position]);

    }

    /**
     * notifyDataSetChanged rebinds every visible row after the new index is stored.
     */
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
        ItemImageBinding binding;
        public ItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // Taps that arrive before onAdjustClick has been called are ignored.
            if (adapterAdjustOnClick != null)
            {
                adapterAdjustOnClick.onClick(getAdapterPosition(),"");
            }
        }
    }
}
