/*
 * Separate click and long-click callbacks, each given the view and its position.
 */
package soldatec.sddatarecovery.listner;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
