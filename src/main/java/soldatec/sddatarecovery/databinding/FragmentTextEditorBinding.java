/*
 * Exposes the views of the fragment_text_editor layout: a cancel and a confirm button, an edit
 * text and the root RelativeLayout. Static factories inflate that layout or attach to an existing
 * tree of it. Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_text_editor.
 */
package soldatec.sddatarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

public abstract class FragmentTextEditorBinding extends ViewDataBinding {

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnConfirm;

    public final EditText editTextView;

    public final RelativeLayout textEditorRoot;

    /**
     * The view arguments are positional. A subclass has to pass the two AppCompatButton instances
     * in the order cancel then confirm, because swapping them would still compile but attach each
     * button to the other's field.
     */
    protected FragmentTextEditorBinding(Object component, View root, int localFieldCount,
        AppCompatButton btnCancel, AppCompatButton btnConfirm, EditText editTextView,
        RelativeLayout textEditorRoot) {
        super(component, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.editTextView = editTextView;
        this.textEditorRoot = textEditorRoot;
    }

    @NonNull
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers only choose the parent and whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root only gives layout parameters,
        // and a null root yields a detached tree.
        return ViewDataBinding.<FragmentTextEditorBinding>inflateInternal(inflater, R.layout.fragment_text_editor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must attach the returned root.
        return ViewDataBinding.<FragmentTextEditorBinding>inflateInternal(inflater, R.layout.fragment_text_editor, null, false, component);
    }

    public static FragmentTextEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTextEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_text_editor tree, and the result is cast to this
        // type.
        return (FragmentTextEditorBinding)bind(component, view, R.layout.fragment_text_editor);
    }
}
