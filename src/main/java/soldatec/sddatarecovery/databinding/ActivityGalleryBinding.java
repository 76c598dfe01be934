/*
 * Exposes the two views of the gallery screen that carry ids, the creations grid and its toolbar,
 * as final fields that a concrete binding fills once from views it has already found.
 */
package soldatec.sddatarecovery.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the toolbar and the creations grid of activity_gallery.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {

    public final RecyclerView rvmessagelist;

    public final Toolbar toolbargallery;

    protected ActivityGalleryBinding(Object component, View root, int localFieldCount,
        RecyclerView rvmessagelist,
        Toolbar toolbargallery) {
        super(component, root, localFieldCount);
        this.rvmessagelist = rvmessagelist;
        this.toolbargallery = toolbargallery;
    }
}
