/*
 * Shows one swatch for each color string in Constants.colors. Each swatch tints the shared item
 * image with its color, and the selected swatch gets the circlewhite drawable as its background. A
 * tap sends the position, the color string and false to the listener. The highlight moves only
 * when the caller calls selectPosition.
 */
package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemClipartBinding;
import soldatec.sddatarecovery.listner.AdapterOnClick;
import soldatec.sddatarecovery.utils.Constants;

public class AdapterColor extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * Each entry goes through Color.parseColor, which accepts "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on any other format. A bad entry therefore fails when its row is
     * bound.
     */
    private String[] colors = Constants.colors;
    /**
     * -1 matches no position, so no swatch has the white circle until selectPosition is called.
     */
    private int selectPosition = -1;
    private AdapterOnClick adapterOnClick;

    public AdapterColor(Context context)
    {
        this.context = context;
    }

    public void onItemClickListner(AdapterOnClick adapterOnClick)
    {
        this.adapterOnClick = adapterOnClick;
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
        // For example, "#FF0000" tints the image red.
        itemViewHolder.binding.ivImage.setColorFilter(Color.parseColor(colors[position]));

        // Both branches set the background because holders are reused, and a recycled swatch would
        // otherwise keep the circle.
        if (selectPosition == position)
        {
            itemViewHolder.binding.ivImage.setBackground(ContextCompat.getDrawable(context,R.drawable.circlewhite));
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
        return colors.length;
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
            if (adapterOnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                // The adapter position is checked before use, and this adapter always passes false
                // as the third argument.
                adapterOnClick.onClick(getAdapterPosition(), colors[getAdapterPosition()],false);
            }
        }
    }
}
