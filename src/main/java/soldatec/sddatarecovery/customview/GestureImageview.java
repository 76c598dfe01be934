/*
 * Shows an image the user can pinch-zoom, rotate and drag, by rebuilding the image matrix from
 * shared state on each touch event. Touches go to scale, rotate and move detectors whose listeners
 * update the scale factor, rotation angle and focus point; onTouch then composes scale, rotation
 * about the scaled image's center, and a translation that puts that center on the focus. The
 * auto-fit setters post a step that resets this state, centers the focus and picks a scale at
 * which the whole bitmap fits the view. Double taps and every touch are reported to an optional
 * listener.
 */
package soldatec.sddatarecovery.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class GestureImageview extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Uniform scale from bitmap pixels to view pixels; the scale listener keeps it within
     * [minZoom, maxZoom], and reset() sets it back to 0.5.
     */
    private float mScaleFactor;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    /**
     * View coordinates where the center of the scaled image is drawn; the move listener clamps
     * them to the view bounds widened by overflowX and overflowY.
     */
    private float mFocusX = 0.0f;
    private float mFocusY = 0.0f;
    private float mRotationDegrees = 0.f;
    private float mImageWidth;
    private float mImageHeight;
    private Matrix mMatrix = new Matrix();
    private Context context;
    /**
     * Fed from onTouch after the matrix update; only double taps are handled, through
     * DoubleTapListener.
     */
    GestureDetector gestureDetector = new GestureDetector(context, new DoubleTapListener());
    onDoubleTap doubleTapListner;
    public void onDoubleTapListner(onDoubleTap listner) {
        doubleTapListner = listner;
    }

    /**
     * Callbacks for a double tap and for every touch event the view receives.
     */
    public interface onDoubleTap {
        void getDoubleTapEvent();

        void gettouchEvent();
    }

    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTapListner == null) {
                return false;
            }
            doubleTapListner.getDoubleTapEvent();
            return false;
        }
    }

    /**
     * rawFocus follows the finger unclamped, while last holds the focus the move listener last
     * accepted or pinned.
     */
    float rawFocusX, rawFocusY;
    float lastX, lastY;
    float overflowX;
    float overflowY;
    /**
     * invalidate raises maxZoom when the fit scale exceeds it, so the first pinch does not clamp a
     * fitted image down.
     */
    float maxZoom = 2.5f;
    float minZoom = 0.2f;
    /**
     * At 0.5 the overflow is zero and the image center stays inside the view; smaller ratios let
     * the center go past the edges by up to half the drawn size.
     */
    float validationRatio = 0.5f;

    public GestureImageview(Context context) {
        super(context);
        init(context);
    }

    public GestureImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mScaleFactor = 0.5f;
        setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(context, new RotateListener());
        mMoveDetector = new MoveGestureDetector(context, new MoveListener());
    }

    /**
     * The resource is decoded a second time into a bitmap only so its dimensions can drive the
     * fit.
     */
    public void setImageResource(int resId, boolean isAutoFit) {
        setImageResource(resId);
        if (isAutoFit) invalidate(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    public void setImageDrawable(Drawable drawable, boolean isAutoFit) {
        setImageDrawable(drawable);
        if (isAutoFit) invalidate(drawableToBitmap(drawable));
    }

    public void setImageBitmap(Bitmap bm, boolean isAutoFit) {
        setImageBitmap(bm);
        if (isAutoFit) invalidate(bm);
    }

    /**
     * Accepted range is (0, 0.5]; the new ratio takes effect when overflow is next recomputed, by
     * an auto-fit or a pinch.
     */
    public void setValidationRatio(float validationRatio) {
        if (validationRatio <= 0 || validationRatio > 0.5f) {
            throw new IllegalArgumentException("Invalid validation ratio provided. It must be between 0 to 0.5");
        }
        this.validationRatio = validationRatio;
    }

    /**
     * Posted to the view's message queue so getWidth and getHeight are read later, after the
     * current layout pass has had a chance to run; any exception is only printed.
     */
    private void invalidate(final Bitmap bitmap) {
        post(new Runnable() {
            public void run() {
                try {
                    reset();
                    mFocusX = getWidth() / 2.0f;
                    mFocusY = getHeight() / 2.0f;
                    rawFocusX = mFocusX;
                    rawFocusY = mFocusY;
                    mImageHeight = bitmap.getHeight();
                    mImageWidth = bitmap.getWidth();
                    // True when the view is relatively wider than the image, so height limits the
                    // fit. Example: view 1000x500, image 400x400 gives true and scale
                    // (400*500/400)/400 = 1.25, drawing the image at 500x500; otherwise the scale
                    // is view width / image width.
                    boolean horizontallyAligned = ((float) getWidth() / getHeight()) > (mImageWidth / mImageHeight);
                    float scaleFactor = horizontallyAligned ? (mImageWidth * getHeight()) / mImageHeight : getWidth();
                    scaleFactor /= mImageWidth;
                    if (scaleFactor > maxZoom) {
                        maxZoom = scaleFactor;
                    }
                    mScaleFactor = scaleFactor;
                    // overflowX and overflowY are how far the focus may go past each view edge,
                    // equal to drawn size * |ratio - 0.5|. Example: a drawn width of 500 with ratio
                    // 0.25 gives |125 - 250| = 125 px.
                    overflowX = mImageWidth * mScaleFactor * validationRatio;
                    overflowX = Math.abs(overflowX - (mImageWidth * mScaleFactor / 2));
                    overflowY = mImageHeight * mScaleFactor * validationRatio;
                    overflowY = Math.abs(overflowY - (mImageHeight * mScaleFactor / 2));
                    Log.e("", "mFocusX:" + mFocusX + " mFocusY:" + mFocusY);
                    Log.e("", "overflowX:" + overflowX + " overflowY:" + overflowY);
                    Log.e("", "mImageWidth:" + mImageWidth + " mImageHeight:" + mImageHeight);
                    Log.e("", "-----------------------"+overflowX+"-----------------------");
                    // Rotation was reset, so only scale and a translation that puts the image
                    // center on the view center are applied.
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor / 2), mFocusY - (mImageHeight * mScaleFactor / 2));
                    setImageMatrix(mMatrix);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly; any other drawable is rasterized at its
     * intrinsic size, or into a 1x1 bitmap when it reports no positive intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas or the drawable would draw at whatever bounds it already
        // had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Focus and overflow are not touched here; invalidate sets them right after calling this.
     */
    private void reset() {
        mRotationDegrees = 0.f;
        mScaleFactor = 0.5f;
        mMatrix.reset();
    }

    /**
     * Ignored unless below the current maxZoom, so the range never inverts; setMaxZoom applies the
     * mirror rule.
     */
    public void setMinZoom(float minZoom) {
        if (minZoom < maxZoom) {
            this.minZoom = minZoom;
        }
    }

    public void setMaxZoom(float maxZoom) {
        if (maxZoom > minZoom) {
            this.maxZoom = maxZoom;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (doubleTapListner != null) {
            doubleTapListner.gettouchEvent();
        }
        // Detectors run first so their listeners update scale, rotation and focus before the
        // matrix is rebuilt from them.
        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        // Half the scaled image size, which is the scaled image's center in its own coordinates.
        // Example: width 400 at scale 1.25 gives 250, so with mFocusX 500 the left edge lands at
        // 250.
        float focusX = mImageWidth * mScaleFactor / 2;
        float focusY = mImageHeight * mScaleFactor / 2;
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, focusX, focusY);
        mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);
        ((ImageView) view).setImageMatrix(mMatrix);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps this listener receiving the rest of each gesture.
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector reports the change since the last event, so it is multiplied in and
            // then clamped; with defaults, 2.0 times 1.5 gives 3.0, clamped to 2.5.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(minZoom, Math.min(mScaleFactor, maxZoom));
            // Overflow depends on the drawn size, so it is recomputed whenever the scale changes.
            overflowX = mImageWidth * mScaleFactor * validationRatio;
            overflowX = Math.abs(overflowX - (mImageWidth * mScaleFactor / 2));
            overflowY = mImageHeight * mScaleFactor * validationRatio;
            overflowY = Math.abs(overflowY - (mImageHeight * mScaleFactor / 2));
            return true;
        }
    }

    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Deltas are accumulated by subtraction and the angle is never wrapped;
            // Matrix.postRotate accepts any value.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        private MoveListener() {}

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // rawFocusX follows the finger without limit. mFocusX copies it only while it stays
            // inside (-overflowX, width + overflowX). Past a bound, the focus is pinned to that
            // bound and rawFocusX snaps back to it, so reversing the drag reacts at once. A value
            // exactly on a bound keeps the previous focus.
            PointF d = detector.getFocusDelta();
            rawFocusX += d.x;
            if (rawFocusX <= -overflowX || rawFocusX >= getWidth() + overflowX) {
                if (rawFocusX < -overflowX) {
                    mFocusX = -1 * overflowX;
                    lastX = mFocusX;
                }
                if (rawFocusX > getWidth() + overflowX) {
                    mFocusX = getWidth() + overflowX;
                    lastX = mFocusX;
                }
                rawFocusX = lastX;
            } else {
                mFocusX = rawFocusX;
                lastX = rawFocusX;
            }
            // Same clamping for the vertical axis, using the view height and overflowY.
            rawFocusY += d.y;
            if (rawFocusY <= -overflowY || rawFocusY >= getHeight() + overflowY) {
                if (rawFocusY < -overflowY) {
                    mFocusY = -1 * overflowY;
                    lastY = mFocusY;
                }
                if (rawFocusY > getHeight() + overflowY) {
                    mFocusY = getHeight() + overflowY;
                    lastY = mFocusY;
                }
                rawFocusY = lastY;
            } else {
                mFocusY = rawFocusY;
                lastY = rawFocusY;
            }
            return true;
        }
    }
}
