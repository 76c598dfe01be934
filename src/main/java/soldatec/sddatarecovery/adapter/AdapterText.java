/*
 * Lists every font file in the assets "font" folder and renders each row's sample text in that
 * typeface. A tap passes the listener the row position, the asset path relative to the assets root
 * ("font/" plus the file name) and false. The list comes from the folder listing read once in the
 * constructor and does not change afterwards.
 */
package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemTextBinding;
import soldatec.sddatarecovery.listner.AdapterOnClick;

public class AdapterText extends RecyclerView.Adapter{

    private Context context;
    private String[] fonts;
    private AdapterOnClick adapterOnClick;

    public void onItemClickListner (AdapterOnClick adapterOnClick)
    {
        this.adapterOnClick = adapterOnClick;
    }
    public AdapterText(Context context) {
        this.context = context;
        try {
            // File names are relative to the "font" folder, in the order AssetManager returns
            // them.
            fonts = context.getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


        // A Typeface is built from the asset on every bind; for a file "b.ttf" the path is
        // "font/b.ttf".
        itemViewHolder.binding.tvTextFont.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/"+fonts[position]));
        // Requests a redraw of the sample text with the new typeface.
        itemViewHolder.binding.tvTextFont.invalidate();
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public void selectPosition(int pos){

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ItemTextBinding binding;
        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapterOnClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapterOnClick.onClick(getAdapterPosition(),"font/"+fonts[getAdapterPosition()],false);
            }
        }
    }
}
