/*
 * Exposes the two views of the greeting-card screen that carry ids, the card grid and its toolbar,
 * as final fields that a concrete binding fills once from views it has already found.
 */
package soldatec.sddatarecovery.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the toolbar and the card grid of activity_gretting_card.
 */
public abstract class ActivityGrettingCardBinding extends ViewDataBinding {

    public final RecyclerView rvgrettingcardlist;

    public final Toolbar toolbargrettingcard;

    protected ActivityGrettingCardBinding(Object component, View root, int localFieldCount,
        RecyclerView rvgrettingcardlist,
        Toolbar toolbargrettingcard) {
        super(component, root, localFieldCount);
        this.rvgrettingcardlist = rvgrettingcardlist;
        this.toolbargrettingcard = toolbargrettingcard;
    }
}
