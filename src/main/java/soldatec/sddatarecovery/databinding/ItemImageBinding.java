/*
 * Exposes the views of the item_image layout as final fields: an image view, a LinearLayout
 * container and a CustomTextView from the project's customview package. Static factories either
 * inflate R.layout.item_image or bind an existing view of it. Overloads without a component insert
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package soldatec.sddatarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.customview.CustomTextView;

public abstract class ItemImageBinding extends ViewDataBinding {

    public final ImageView ivImage;

    public final LinearLayout layoutImage;

    public final CustomTextView tvName;

    /**
     * The views are assigned in parameter order, so a subclass must pass the ImageView, then the
     * LinearLayout, then the CustomTextView. localFieldCount goes to ViewDataBinding as the count
     * of observable fields.
     */
    protected ItemImageBinding(Object component, View root, int localFieldCount, ImageView ivImage,
        LinearLayout layoutImage, CustomTextView tvName) {
        super(component, root, localFieldCount);
        this.ivImage = ivImage;
        this.layoutImage = layoutImage;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers only give the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root only provides layout
        // parameters, and a null root leaves the tree detached.
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root to
        // a parent.
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
    }

    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_image tree, and the result is cast to this type.
        return (ItemImageBinding)bind(component, view, R.layout.item_image);
    }
}
