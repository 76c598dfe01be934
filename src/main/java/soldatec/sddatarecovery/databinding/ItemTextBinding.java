/*
 * Gives typed access to the one TextView of the text item, which a concrete binding supplies at
 * construction.
 */
package soldatec.sddatarecovery.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the sample text of item_text, the root view.
 */
public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView tvTextFont;

    protected ItemTextBinding(Object component, View root, int localFieldCount,
        TextView tvTextFont) {
        super(component, root, localFieldCount);
        this.tvTextFont = tvTextFont;
    }
}
