/*
 * Exposes the two views of the frame screen that carry ids, the frame grid and its toolbar, as
 * final fields that a concrete binding fills once from views it has already found.
 */
package soldatec.sddatarecovery.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the toolbar and the frame grid of activity_frame.
 */
public abstract class ActivityFrameBinding extends ViewDataBinding {

    public final RecyclerView rvframelist;

    public final Toolbar toolbarframe;

    protected ActivityFrameBinding(Object component, View root, int localFieldCount,
        RecyclerView rvframelist,
        Toolbar toolbarframe) {
        super(component, root, localFieldCount);
        this.rvframelist = rvframelist;
        this.toolbarframe = toolbarframe;
    }
}
