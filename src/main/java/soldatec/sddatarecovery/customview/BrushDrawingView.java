/*
 * Turns touches into strokes, each stored as a Path with its own Paint in two parallel lists. A
 * touch down starts currentPath, moves extend it with smoothed curves, and lifting or cancelling
 * appends it through keep. undo moves the last pair onto the undone lists, redo moves it back
 * through keep, and a new touch down empties the undone lists. onDraw paints every stored stroke,
 * then the one in progress, on a separate layer. The listener hears of a stroke starting,
 * stopping, being added and being removed.
 */
package soldatec.sddatarecovery.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import soldatec.sddatarecovery.listner.BrushViewChangeListener;

/**
 * A layer the finger draws strokes on while drawing mode is on; with it off, touches go through to
 * the views below. Eraser strokes clear what was drawn under them. Strokes can be undone and
 * redone.
 */
public class BrushDrawingView extends View {
    /**
     * Parallel to strokePaints: stroke i is drawn with paint i, so every add or remove has to
     * touch both lists together; the undone lists follow the same rule.
     */
    private final List<Path> strokes = new ArrayList<>();
    private final List<Paint> strokePaints = new ArrayList<>();
    private final List<Path> undoneStrokes = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();
    /**
     * Not null only between a touch down and the matching up or cancel.
     */
    private Path currentPath;
    private Paint currentPaint;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;
    private int brushColor = Color.WHITE;
    private float brushSize = 25;
    private int opacity = 255;
    private float eraserSize = 50;
    private boolean drawingMode;
    private boolean eraser;
    private BrushViewChangeListener listener;

    public BrushDrawingView(Context context) {
        super(context);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushDrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Also turns the eraser off, so setting the mode again goes back to the coloured brush.
     */
    public void setBrushDrawingMode(boolean drawingMode) {
        this.drawingMode = drawingMode;
        eraser = false;
    }

    public void setBrushColor(int color) {
        brushColor = color;
        eraser = false;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    /**
     * Alpha of the strokes to come, 0 to 255.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    /**
     * From now on the finger erases, until a colour or the drawing mode is set again.
     */
    public void brushEraser() {
        // Sets drawing mode too, so erasing works even while drawing was off.
        drawingMode = true;
        eraser = true;
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when there is nothing to undo; otherwise the removed stroke can still come
     * back through redo.
     */
    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        undoneStrokes.add(strokes.remove(strokes.size() - 1));
        undonePaints.add(strokePaints.remove(strokePaints.size() - 1));
        invalidate();
        if (listener != null) {
            listener.onViewRemoved(this);
        }
        return true;
    }

    public boolean redo() {
        if (undoneStrokes.isEmpty()) {
            return false;
        }
        // Takes the last undone pair and re-adds it through keep, which redraws and tells the
        // listener onViewAdd.
        keep(undoneStrokes.remove(undoneStrokes.size() - 1), undonePaints.remove(undonePaints.size() - 1));
        return true;
    }

    private void keep(Path path, Paint paint) {
        strokes.add(path);
        strokePaints.add(paint);
        invalidate();
        if (listener != null) {
            listener.onViewAdd(this);
        }
    }

    /**
     * Settings are read at touch down, and each stroke has its own Paint, so later setter calls
     * leave finished strokes as they are. An eraser paint has no colour: CLEAR wipes pixels under
     * it.
     */
    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraser) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
            paint.setAlpha(opacity);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go through to the views below.
        if (!drawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPaint = newPaint();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A new stroke ends what redo could bring back.
                undoneStrokes.clear();
                undonePaints.clear();
                if (listener != null) {
                    listener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Curves to the midpoint of the last and current points, with the last point
                    // as control. Example: last point (10,10), current (20,30) gives a curve
                    // ending at (15,20) with (10,10) as control.
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // Closes the gap from the last midpoint to where the finger lifted.
                    currentPath.lineTo(x, y);
                    Path path = currentPath;
                    // Cleared before keep so that onDraw does not draw the finished stroke a
                    // second time as the stroke in progress.
                    currentPath = null;
                    if (listener != null) {
                        listener.onStopDrawing();
                    }
                    keep(path, currentPaint);
                }
                break;
            default:
                break;
        }
        // Updated on every action, so the first move uses the touch-down point as its control
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes go on a layer of their own, so that the eraser clears strokes only.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < strokes.size(); i++) {
            canvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
        // Composites the stroke layer onto the canvas.
        canvas.restoreToCount(layer);
    }
}
