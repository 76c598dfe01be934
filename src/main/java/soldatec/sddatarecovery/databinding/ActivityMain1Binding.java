/*
 * Exposes three image views of the activity_main1 layout as final fields, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * matching deprecated overload. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_main1.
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

public abstract class ActivityMain1Binding extends ViewDataBinding {

    public final ImageView ivframe;

    public final ImageView ivgallery;

    public final ImageView ivgreetings;

    /**
     * Subclasses pass in the views they located in the inflated tree. localFieldCount goes to
     * ViewDataBinding as the number of observable fields it must track.
     */
    protected ActivityMain1Binding(Object component, View root, int localFieldCount, ImageView ivframe,
        ImageView ivgallery, ImageView ivgreetings) {
        super(component, root, localFieldCount);
        this.ivframe = ivframe;
        this.ivgallery = ivgallery;
        this.ivgreetings = ivgreetings;
    }

    @NonNull
    public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters, and a null root leaves the tree detached.
        return ViewDataBinding.<ActivityMain1Binding>inflateInternal(inflater, R.layout.activity_main1, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, so the caller
        // must add the returned root view to a parent itself.
        return ViewDataBinding.<ActivityMain1Binding>inflateInternal(inflater, R.layout.activity_main1, null, false, component);
    }

    public static ActivityMain1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMain1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a tree inflated from activity_main1, and the result is
        // cast down to this type.
        return (ActivityMain1Binding)bind(component, view, R.layout.activity_main1);
    }
}
