/*
 * Shows a strip of images from the asset folder that the caller names, with captions from string
 * array resources, and tints the selected tile green and the others red. The arrayId array gives
 * the names used for the selection queries and the click callback. The optional toDisplayId array,
 * skipped when the id is 0, gives the captions shown instead. The selection starts at the first
 * item and moves only through selectPosition. A tap sends the position, the arrayId name and a
 * flag that is true only in the "catthumb" folder at positions before the last four.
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

import java.io.File;
import java.io.IOException;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemImageBinding;
import soldatec.sddatarecovery.listner.AdapterOnClick;

public class AdapterMain extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starting at 0 highlights the first item and lets getSelectedCategory answer before any call
     * to selectPosition.
     */
    private int selectPosition = 0;
    /**
     * The asset file names. Their count sets the number of rows, and textList and toDisplayList
     * are read at the same positions.
     */
    private String[] stringList;
    private Context context;
    private AdapterOnClick adapterOnClick;
    private String folderName;
    private String[] textList;
    /**
     * Shown captions, used in place of textList when present. They must line up by index with the
     * asset names.
     */
    private String[] toDisplayList;

    public AdapterMain(Context context, String folderName , int arrayId, int toDisplayId)
    {
        this.folderName = folderName;
        this.context = context;
        try {
            stringList = context.getAssets().list(folderName);
            textList = context.getResources().getStringArray(arrayId);
            // Resource id 0 is never a valid id, so the caller passes it to mean that no display
            // array is wanted.
            if (toDisplayId != 0)
                toDisplayList = context.getResources().getStringArray(toDisplayId);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onItemClickListner(AdapterOnClick adapterOnClick)
    {
        this.adapterOnClick = adapterOnClick;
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

        Picasso.get()
                .load("file:///android_asset/" + folderName + File.separator  + stringList[position])
                .into(itemViewHolder.binding.ivImage);

        if (toDisplayList != null)
        {
            itemViewHolder.binding.tvName.setText(toDisplayList[position]);
        } else {
            itemViewHolder.binding.tvName.setText(textList[position]);
        }

        // Both branches set the tint because holders are reused, and a recycled tile would
        // otherwise keep its old color.
        if (selectPosition == position)
        {
            itemViewHolder.binding.ivImage.setColorFilter(ContextCompat.getColor(context,R.color.greenFilterColor));
            itemViewHolder.binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.greenFilterColor));
        } else {
            itemViewHolder.binding.ivImage.setColorFilter(ContextCompat.getColor(context,R.color.redFilterColor));
            itemViewHolder.binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.redFilterColor));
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


    /**
     * Returns the caption the user sees for the selected item, which is the display name when
     * toDisplayList exists.
     */
    public String getSelectedCategory()
    {
        if (toDisplayList != null)
        {
            return toDisplayList[selectPosition];
        } else {
            return textList[selectPosition];
        }
    }

    /**
     * Always returns the arrayId entry, which can differ from the shown caption when a display
     * array was given.
     */
    public String getSelectedFolderCategory()
    {
        return textList[selectPosition];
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
            int position = getAdapterPosition();

            if (adapterOnClick != null)
            {
                    try
                    {
                        // For example, with 10 images in "catthumb" the flag is true for positions
                        // 0 to 5 and false for 6 to 9, since 10 - 4 = 6. Any exception from the
                        // indexing or from the listener is caught and printed.
                        adapterOnClick.onClick(position,textList[position] , folderName.equals("catthumb") && position < (stringList.length - 4));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
