/*
 * Concrete binding for activity_share that finds the views by walking the inflated tree once and
 * holds no variables or observable fields. The constructor maps IDs to array slots, passes the
 * slots to the parent in its declared order, tags the root and requests an initial rebind. After
 * that, the dirty flag only tracks whether a rebind is pending, and executeBindings just clears it
 * because there is nothing to copy into the views.
 */
package soldatec.sddatarecovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldatec.sddatarecovery.R;

public class ActivityShareBindingImpl extends ActivityShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slots in the array filled by mapBindings. For example,
        // R.id.album is stored with 6, so bindings[6] is the view later cast to ImageView and
        // passed as album.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarshare, 1);
        sViewsWithIds.put(R.id.aa, 2);
        sViewsWithIds.put(R.id.layoutMain, 3);
        sViewsWithIds.put(R.id.layoutResize, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.album, 6);
        sViewsWithIds.put(R.id.layoutBottom, 7);
        sViewsWithIds.put(R.id.iv_save_share, 8);
        sViewsWithIds.put(R.id.iv_facebook_share, 9);
        sViewsWithIds.put(R.id.iv_whatsapp_share, 10);
        sViewsWithIds.put(R.id.iv_insta_sahre, 11);
        sViewsWithIds.put(R.id.iv_extra_sahre, 12);
        sViewsWithIds.put(R.id.aaa, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed: slot 0 for the root plus slots 1 to 13 from sViewsWithIds. A
        // slot whose ID is missing from the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells ViewDataBinding that no observable fields are tracked. The slot order
        // here follows the parent constructor, not the ID map.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slot 0 is the root LinearLayout, which has no field in the parent, so it is kept here.
        // Its tag is cleared once the view has been found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so a later lookup on the same view can find
        // it.
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only thing tracked is whether a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports pending until the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, no observed field can change, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so running the bindings only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
