/*
 * Callbacks for drawing starting and stopping and for a BrushDrawingView being added or removed.
 */
package soldatec.sddatarecovery.listner;

import soldatec.sddatarecovery.customview.BrushDrawingView;

public interface BrushViewChangeListener {
    void onStartDrawing();

    void onStopDrawing();

    void onViewAdd(BrushDrawingView brushDrawingView);

    void onViewRemoved(BrushDrawingView brushDrawingView);
}
