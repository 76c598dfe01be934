/*
 * Shows the images in the "brush" asset folder as a strip of captioned tiles, and tints the
 * selected tile and its caption green and all others red. The constructor reads the asset listing
 * and the R.array.brush captions, which are matched by index. onBindViewHolder sets each tile to a
 * sixth of the screen width, loads its image with Picasso and applies the tint. A tap only
 * forwards the position and an empty string to the listener. The highlight moves only when the
 * caller then calls selectPosition.
 */
package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemImageBinding;
import soldatec.sddatarecovery.listner.AdapterOnFilterClick;
import soldatec.sddatarecovery.utils.Constants;

public class AdapterBrush extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * -1 matches no position, so no tile is highlighted until selectPosition is called.
     */
    private int selectPosition = -1;
    private String[] stringList = new String[5];
    private Context context;
    private AdapterOnFilterClick adapterBrushOnClick;
    private String[] textList = new String[5];

    public AdapterBrush(Context context)
    {
        this.context = context;
        try {
            stringList = context.getAssets().list("brush");
            // The captions come from a string array resource and pair with asset names by index,
            // so both must list items in the same order.
            textList = context.getResources().getStringArray(R.array.brush);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onBrushClick(AdapterOnFilterClick adapterOnFilterClick)
    {
        adapterBrushOnClick = adapterOnFilterClick;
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

        // For example, a 1080-pixel-wide screen gives 1080 / 6 = 180 pixels per tile.
        int width = Constants.getScreenSizeInPixels(context)[0];
        ViewGroup.LayoutParams params = itemViewHolder.binding.layoutImage.getLayoutParams();
        params.width =  width / 6;
        itemViewHolder.binding.layoutImage.setLayoutParams(params);

        Picasso.get()
                .load("file:///android_asset/brush/" + stringList[position])
                .into(itemViewHolder.binding.ivImage);
        itemViewHolder.binding.tvName.setText(textList[position]);


        // Both branches set the tint because holders are reused, and a recycled view would
        // otherwise keep the tint from its earlier position.
        if (selectPosition == position)
        {
            itemViewHolder.binding.ivImage.setColorFilter(ContextCompat.getColor(context,R.color.greenFilterColor));
            itemViewHolder.binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.greenFilterColor));
        } else {
            itemViewHolder.binding.ivImage.setColorFilter(ContextCompat.getColor(context,R.color.redFilterColor));
            itemViewHolder.binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.redFilterColor));
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old tile loses its green tint and the new one
     * gains it.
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
            // A tap does not change the highlight itself. The listener or the caller decides
            // whether to call selectPosition.
            if (adapterBrushOnClick != null)
            {
                adapterBrushOnClick.onClick(getAdapterPosition(),"");
            }
        }
    }
}
