package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemClipartBinding;
import soldatec.sddatarecovery.listner.AdapterStickerOnClick;

public class AdapterSticker extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * -1 means nothing is selected; it matches no adapter position, so every item is drawn with a
     * transparent background.
     */
    private int selectPosition = -1;

    /**
     * The constructor replaces this placeholder through changeSticker; if the asset listing
     * throws, the array keeps its previous contents.
     */
    private String[] stringList = new String[5];
    private String categoryName;
    private AdapterStickerOnClick adapterStickerOnClick;


    public void onStickerClick (AdapterStickerOnClick adapterStickerOnClick)
    {
        this.adapterStickerOnClick = adapterStickerOnClick;
    }
    public AdapterSticker(Context context) {
        this.context = context;
        changeSticker("sticker");
    }

    /**
     * categoryName is set before listing so that later binds and clicks build URIs for the new
     * folder. The selection is reset because old positions index the previous folder's files.
     */
    public void changeSticker(String cat)
    {
        try {
            categoryName = cat;
            this.stringList = context.getAssets().list(cat);
            this.selectPosition = -1;
            notifyDataSetChanged();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipart, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        Picasso.get().load("file:///android_asset/"+categoryName+"/"+stringList[position]).resize(150,150).into(itemHolder.binding.ivImage);

        // Both branches set a colour because a recycled view keeps the background from its last
        // bind.
        if (this.selectPosition == position){
            itemHolder.binding.ivImage.setBackgroundColor(Color.WHITE);
        }else {
            itemHolder.binding.ivImage.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Refreshes the whole list so the previously highlighted item loses its white background as
     * well.
     */
    public void selectPosition(int pos){
        this.selectPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectPosition(){
        return this.selectPosition;
    }

    public int getItemCount() {
        return this.stringList.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ItemClipartBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the row is being removed or a layout is pending;
            // clicks at that time and clicks with no listener set are dropped.
            if (adapterStickerOnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                int pos = getAdapterPosition();
                adapterStickerOnClick.onClick(pos,"file:///android_asset/"+categoryName+"/"+stringList[pos]);
            }
        }
    }

}
