/*
 * Abstract binding for the photosframeitem layout that exposes its one image view as
 * ivfrmarephotos. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads go through ViewDataBinding.bind. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package soldatec.sddatarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

public abstract class PhotosframeitemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivfrmarephotos;

    /**
     * Subclasses pass the image view they found; the field is final and non-null, so it must be
     * set here.
     */
    protected PhotosframeitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull AppCompatImageView ivfrmarephotos
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivfrmarephotos = ivfrmarephotos;
    }

    @NonNull
    public static PhotosframeitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotosframeitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root, but the returned binding
        // still wraps the layout's own root view.
        return ((PhotosframeitemBinding) ViewDataBinding.inflateInternal( inflater, R.layout.photosframeitem, root,attachToRoot,component));
    }

    @NonNull
    public static PhotosframeitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotosframeitemBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and gets no layout params from a
        // parent.
        return ((PhotosframeitemBinding) ViewDataBinding.inflateInternal( inflater, R.layout.photosframeitem, null, false, component));
    }

    public static PhotosframeitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PhotosframeitemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a photosframeitem layout; the result is cast to
        // this type.
        return ((PhotosframeitemBinding)bind(component, view, R.layout.photosframeitem));
    }
}
