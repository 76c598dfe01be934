/*
 * Exposes the views of the grettingcarditemlist layout: the root CardView, a RelativeLayout and an
 * ImageView. Static factories either inflate R.layout.grettingcarditemlist or bind to a view
 * already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package soldatec.sddatarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

public abstract class GrettingcarditemlistBinding extends ViewDataBinding {

    public final CardView cvgrettingscarlist;

    public final ImageView ivgreetingscardlist;

    public final RelativeLayout rvgrettingcard;

    /**
     * Arguments are stored in the order given. localFieldCount is passed to ViewDataBinding as the
     * count of observable fields to watch.
     */
    protected GrettingcarditemlistBinding(Object component, View root, int localFieldCount,
        CardView cvgrettingscarlist, ImageView ivgreetingscardlist, RelativeLayout rvgrettingcard) {
        super(component, root, localFieldCount);
        this.cvgrettingscarlist = cvgrettingscarlist;
        this.ivgreetingscardlist = ivgreetingscardlist;
        this.rvgrettingcard = rvgrettingcard;
    }

    @NonNull
    public static GrettingcarditemlistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates, so callers choose only the parent and whether
        // to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GrettingcarditemlistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root. With false, root only provides layout
        // parameters, and with a null root the tree stays detached.
        return ViewDataBinding.<GrettingcarditemlistBinding>inflateInternal(inflater, R.layout.grettingcarditemlist, root, attachToRoot, component);
    }

    @NonNull
    public static GrettingcarditemlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GrettingcarditemlistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used and nothing is attached, so the caller has to add the returned root
        // view somewhere itself.
        return ViewDataBinding.<GrettingcarditemlistBinding>inflateInternal(inflater, R.layout.grettingcarditemlist, null, false, component);
    }

    public static GrettingcarditemlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GrettingcarditemlistBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root of a grettingcarditemlist tree. The result is cast to this type.
        return (GrettingcarditemlistBinding)bind(component, view, R.layout.grettingcarditemlist);
    }
}
