package soldatec.sddatarecovery.customview;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the line between the first two fingers and tells the listener, at each move, how far it
 * turned since the last event: positive counter-clockwise on screen.
 */
public class RotateGestureDetector {
    private final SimpleOnRotateGestureListener listener;
    private float previousAngle = Float.NaN;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A finger that leaves changes the line, so the next two-finger event starts afresh.
            previousAngle = Float.NaN;
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(previousAngle)) {
            float delta = previousAngle - angle;
            if (delta > 180) {
                delta -= 360;
            } else if (delta < -180) {
                delta += 360;
            }
            rotationDegreesDelta = delta;
            listener.onRotate(this);
        }
        previousAngle = angle;
        return true;
    }

    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
