/*
 * Wraps the clipart item's single view and tracks a pending rebind in one dirty-flag word guarded
 * by the instance lock. Construction maps the root, tags it, then marks the binding dirty and asks
 * for a rebind. The later bind only clears the flag.
 */
package soldatec.sddatarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds item_clipart. The layout has no variables, so binding only clears the dirty flag.
 */
public class ItemClipartBindingImpl extends ItemClipartBinding {

    // The one view is the top view, tagged layout/item_clipart_0, in slot 0.
    private static final SparseIntArray sViewsWithIds = null;

    public ItemClipartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 with no id table means the array holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemClipartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because bindings[0] is the root, the exposed ImageView and getRoot() are the same view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending for hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
