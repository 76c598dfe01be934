/*
 * Finds the card screen's views once, passes them to the base binding, and tracks a pending rebind
 * in one dirty-flag word guarded by the instance lock. Construction maps the views, tags the root,
 * then marks the binding dirty and asks for a rebind. The later bind only clears the flag, because
 * no variable or expression is bound.
 */
package soldatec.sddatarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

/**
 * Binds activity_gretting_card. The layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityGrettingCardBindingImpl extends ActivityGrettingCardBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 and 2 must match
     * the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the top view, tagged layout/activity_gretting_card_0; the views with ids follow.
        sViewsWithIds.put(R.id.rvgrettingcardlist, 1);
        sViewsWithIds.put(R.id.toolbargrettingcard, 2);
    }

    public ActivityGrettingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityGrettingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]);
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
