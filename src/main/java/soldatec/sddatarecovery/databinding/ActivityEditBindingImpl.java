/*
 * Builds the binding for activity_edit in two steps. The public constructor has mapBindings fill a
 * 29-slot array, the tagged root in slot 0 and each view with an id in the slot given by
 * sViewsWithIds. The private constructor casts the slots to the field types of
 * ActivityEditBinding, tags the root and marks the binding dirty. With no variables or observed
 * fields, a pass of executeBindings only clears mDirtyFlags, which is read and written under
 * synchronized(this).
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
 * Binds activity_edit. The layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityEditBindingImpl extends ActivityEditBinding {

    /**
     * Maps each view id to its slot in the array filled by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the top view, tagged layout/activity_edit_0; the views with ids follow.
        sViewsWithIds.put(R.id.addGestureView, 1);
        sViewsWithIds.put(R.id.brushView, 2);
        sViewsWithIds.put(R.id.clipArts, 3);
        sViewsWithIds.put(R.id.ivCloseBrush, 4);
        sViewsWithIds.put(R.id.ivCloseBrushColor, 5);
        sViewsWithIds.put(R.id.ivCloseColor, 6);
        sViewsWithIds.put(R.id.ivCloseEffect, 7);
        sViewsWithIds.put(R.id.ivCloseFont, 8);
        sViewsWithIds.put(R.id.ivCloseFrame, 9);
        sViewsWithIds.put(R.id.ivFrame, 10);
        sViewsWithIds.put(R.id.layoutBrushColor, 11);
        sViewsWithIds.put(R.id.layoutBrushSeek, 12);
        sViewsWithIds.put(R.id.layoutEffect, 13);
        sViewsWithIds.put(R.id.layoutFrame, 14);
        sViewsWithIds.put(R.id.layoutTextColor, 15);
        sViewsWithIds.put(R.id.layoutTextFont, 16);
        sViewsWithIds.put(R.id.main, 17);
        sViewsWithIds.put(R.id.rvBrushColor, 18);
        sViewsWithIds.put(R.id.rvBrushOption, 19);
        sViewsWithIds.put(R.id.rvEffect, 20);
        sViewsWithIds.put(R.id.rvFontColor, 21);
        sViewsWithIds.put(R.id.rvFontStyle, 22);
        sViewsWithIds.put(R.id.rvFrame, 23);
        sViewsWithIds.put(R.id.rvMain, 24);
        sViewsWithIds.put(R.id.rvTextOption, 25);
        sViewsWithIds.put(R.id.saveimage, 26);
        sViewsWithIds.put(R.id.seekBrush, 27);
        // The highest slot is 28, which is why the array has 29 slots.
        sViewsWithIds.put(R.id.toolbaredit, 28);
    }

    public ActivityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots are slot 0 plus the 28 ids; the null means the layout has no included-layout
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match the numbers in sViewsWithIds, and the casts must match the
        // view classes the layout declares for those ids.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (soldatec.sddatarecovery.customview.BrushDrawingView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.SeekBar) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[28]);
        // Links this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // Replaces the field's all-ones starting value, set right after super returns, with the
        // single flag, then asks for a rebind so that executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings has run.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: there are no bound expressions to write into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
