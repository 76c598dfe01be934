/*
 * Holds thirteen views of the activity_share layout as final public fields: a toolbar, the main
 * and resize containers, a bottom bar and a row of share and save image views. Static factories
 * inflate R.layout.activity_share or bind to an existing view of it. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package soldatec.sddatarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

public abstract class ActivityShareBinding extends ViewDataBinding {

    public final LinearLayout aa;

    public final LinearLayout aaa;

    public final ImageView album;

    public final ImageView ivExtraSahre;

    public final ImageView ivFacebookShare;

    public final ImageView ivImage;

    public final ImageView ivInstaSahre;

    public final ImageView ivSaveShare;

    public final ImageView ivWhatsappShare;

    public final LinearLayout layoutBottom;

    public final RelativeLayout layoutMain;

    public final RelativeLayout layoutResize;

    public final Toolbar toolbarshare;

    /**
     * Parameters are positional and are assigned one-to-one to the fields. A subclass has to
     * supply them in exactly this order, because two LinearLayout or several ImageView arguments
     * swapped would still compile but wire the wrong views.
     */
    protected ActivityShareBinding(Object component, View root, int localFieldCount,
        LinearLayout aa, LinearLayout aaa, ImageView album, ImageView ivExtraSahre,
        ImageView ivFacebookShare, ImageView ivImage, ImageView ivInstaSahre,
        ImageView ivSaveShare, ImageView ivWhatsappShare, LinearLayout layoutBottom,
        RelativeLayout layoutMain, RelativeLayout layoutResize, Toolbar toolbarshare) {
        super(component, root, localFieldCount);
        this.aa = aa;
        this.aaa = aaa;
        this.album = album;
        this.ivExtraSahre = ivExtraSahre;
        this.ivFacebookShare = ivFacebookShare;
        this.ivImage = ivImage;
        this.ivInstaSahre = ivInstaSahre;
        this.ivSaveShare = ivSaveShare;
        this.ivWhatsappShare = ivWhatsappShare;
        this.layoutBottom = layoutBottom;
        this.layoutMain = layoutMain;
        this.layoutResize = layoutResize;
        this.toolbarshare = toolbarshare;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component, so most callers never
        // deal with components directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only provides layout
        // parameters. A null root inflates a detached tree.
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null root and no attachment, so the returned root view still needs a parent, for
        // example through setContentView.
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
    }

    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view that is the root of an activity_share tree. The ViewDataBinding
        // result is cast to this type.
        return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
    }
}
