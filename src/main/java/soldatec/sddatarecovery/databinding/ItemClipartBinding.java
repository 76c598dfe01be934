/*
 * Exposes the single image view of the item_clipart layout, plus static factories that inflate
 * that layout or bind an existing view of it. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_clipart.
 */
package soldatec.sddatarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

public abstract class ItemClipartBinding extends ViewDataBinding {

    public final ImageView ivImage;

    /**
     * The one view found in the inflated tree is stored as ivImage. localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ItemClipartBinding(Object component, View root, int localFieldCount, ImageView ivImage) {
        super(component, root, localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers pick only the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. With false, root only gives layout
        // parameters, which matters for list items that need their parent's sizing.
        return ViewDataBinding.<ItemClipartBinding>inflateInternal(inflater, R.layout.item_clipart, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the returned root must be attached
        // by the caller.
        return ViewDataBinding.<ItemClipartBinding>inflateInternal(inflater, R.layout.item_clipart, null, false, component);
    }

    public static ItemClipartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClipartBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_clipart tree, and the result is cast to this type.
        return (ItemClipartBinding)bind(component, view, R.layout.item_clipart);
    }
}
