/*
 * Exposes the one image view of the item_filter layout, named ivGpuImage, plus static factories to
 * inflate R.layout.item_filter or bind an existing tree of it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ItemFilterBinding extends ViewDataBinding {

    public final ImageView ivGpuImage;

    /**
     * Stores the single view found in the tree. localFieldCount is the number of observable fields
     * ViewDataBinding will track for this binding.
     */
    protected ItemFilterBinding(Object component, View root, int localFieldCount,
        ImageView ivGpuImage) {
        super(component, root, localFieldCount);
        this.ivGpuImage = ivGpuImage;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates, leaving the caller to choose only the parent
        // and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters, and a null root inflates a detached tree.
        return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used and nothing is attached, so the caller must attach the returned root.
        return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
    }

    public static ItemFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid on the root of an item_filter tree. The result is cast to this type.
        return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
    }
}
