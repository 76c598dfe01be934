/*
 * Shows one preview for each lookup-table image in the "filter" asset folder, each one the user's
 * picture rendered through that table. setBitmap scales the picture to 100 pixels wide, empties
 * the cache and starts a Picasso load for every table. Each finished load renders the picture with
 * GPUImage and stores the result by position. onBindViewHolder shows a cached result, or starts
 * the same render and shows the result if the holder still sits at that position. Rows stay blank
 * until setBitmap gets a non-null bitmap, and a tap sends the table's asset URI.
 */
package soldatec.sddatarecovery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.ItemFilterBinding;
import soldatec.sddatarecovery.listner.AdapterOnFilterClick;

public class AdapterFilter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private String[] stringList = new String[5];
    private Context context;
    private AdapterOnFilterClick adapterOnFilterClick;
    /**
     * The scaled copy made by setBitmap. It is null until then, and onBindViewHolder leaves every
     * row untouched while it is null.
     */
    private Bitmap bitmapImage;
    /**
     * Keys are positions as strings. setBitmap empties it, so a new picture renders every
     * position again.
     */
    private HashMap<String, Bitmap> bitmaps = new HashMap<>();
    /**
     * Picasso holds a Target only weakly, so the targets of the table loads are kept here until
     * they load or fail.
     */
    private final List<Target> targets = new ArrayList<>();

    public AdapterFilter(Context context)
    {
        this.context = context;
        // Loads the table names before any picture arrives, so the row count is known from the
        // start.
        changeSticker();
    }

    public void onStickerClick(AdapterOnFilterClick adapterOnFilterClick)
    {
        this.adapterOnFilterClick = adapterOnFilterClick;
    }

    /**
     * Reloads the table names and rebinds. The cache is not cleared here, so its position keys
     * refer to the earlier listing until setBitmap runs again.
     */
    public void changeSticker()
    {
        try
        {
            stringList = context.getAssets().list("filter");
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position)
    {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

        // With no picture yet the row is left as it is. setBitmap calls notifyDataSetChanged
        // later, which binds it again.
        if (bitmapImage == null)
        {
            return;
        }

        // A cache hit reuses the rendered preview, so scrolling back to a row needs no new GPU
        // render.
        if (bitmaps.containsKey(""+position))
        {
            itemViewHolder.binding.ivGpuImage.setImageBitmap(bitmaps.get(""+position));
        } else {

            Picasso.get()
                    .load("file:///android_asset/filter/" + stringList[position])
                    .into(keep(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Removing the target first drops the strong reference once Picasso
                            // has delivered the table.
                            targets.remove(this);

                            // Each render gets a new GPUImage. The loaded table becomes the lookup
                            // texture, and bitmapImage is the picture that gets drawn.
                            GPUImage gpuImage = new GPUImage(context);
                            GPUImageLookupFilter gpuImageLookupFilter = new GPUImageLookupFilter();
                            gpuImageLookupFilter.setBitmap(bitmap);

                            // The first item shows the image without a lookup filter
                            if (position == 0)
                            {
                                gpuImage.setFilter(new GPUImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                                        "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"));
                            } else {
                                gpuImage.setFilter(gpuImageLookupFilter);
                            }
                            // The render uses the 100-pixel copy, not the full picture, so every
                            // preview is small and fast to produce.
                            gpuImage.setImage(bitmapImage);
                            bitmap = gpuImage.getBitmapWithFilterApplied();
                            // The result is cached under the position as a string, for example
                            // "3". Later binds of that row reuse it.
                            bitmaps.put(""+position,bitmap);
                            // A holder recycled meanwhile shows another filter now.
                            if (itemViewHolder.getLayoutPosition() == position)
                            {
                                itemViewHolder.binding.ivGpuImage.setImageBitmap(bitmap);
                            }

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable)
                        {
                            targets.remove(this);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable)
                        {

                        }
                    }));
        }

    }

    /**
     * Adds the target to the list and returns the same object, so a load call can wrap its
     * argument in place.
     */
    private Target keep(Target target)
    {
        targets.add(target);
        return target;
    }

    public void setBitmap(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return;
        }
        // Keeps the aspect ratio at a width of 100. For example, 400x300 gives 300 * 100 / 400 =
        // 75, so the copy is 100x75. Integer division truncates, so 1000x333 gives 33.
        int targetHeight = bitmap.getHeight() * 100 / bitmap.getWidth();
        // With the filter flag false, createScaledBitmap samples pixels without bilinear
        // smoothing.
        this.bitmapImage = Bitmap.createScaledBitmap(bitmap, 100, targetHeight, false);
        // Clearing the cache stops rows from showing previews of the previous picture.
        bitmaps.clear();
        // Pre-renders every filter so thumbnails are ready before they scroll into view.
        for (int i = 0; i < stringList.length; i++)
        {
            // The anonymous Target needs a final copy of the loop index to know which cache key to
            // fill.
            final int finalI = i;
            Picasso.get()
                    .load("file:///android_asset/filter/" + stringList[i])
                    .into(keep(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            targets.remove(this);

                            GPUImage gpuImage = new GPUImage(context);
                            GPUImageLookupFilter gpuImageLookupFilter = new GPUImageLookupFilter();
                            gpuImageLookupFilter.setBitmap(bitmap);

                            if (finalI == 0)
                            {
                                gpuImage.setFilter(new GPUImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                                        "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"));
                            } else {
                                gpuImage.setFilter(gpuImageLookupFilter);
                            }
                            gpuImage.setImage(bitmapImage);
                            bitmap = gpuImage.getBitmapWithFilterApplied();
                            // These loads only fill the cache and update no views. A row bound
                            // after a load finishes picks the result up from the cache.
                            bitmaps.put(""+finalI,bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable)
                        {
                            targets.remove(this);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable)
                        {

                        }
                    }));
        }
        // Rows rebind at once, usually before the loads above finish. A row with no cached entry
        // starts its own load in onBindViewHolder, so one table can be rendered twice.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stringList.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ItemFilterBinding binding;
        public ItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // This skips holders that report NO_POSITION, so stringList is never read at -1.
            if (adapterOnFilterClick != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                    adapterOnFilterClick.onClick(getAdapterPosition(), "file:///android_asset/filter/" + stringList[getAdapterPosition()]);
            }
        }
    }
}
