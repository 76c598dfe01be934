package soldatec.sddatarecovery.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A TextView that fits its text into its size: the largest size, from the one given with
 * setTextSize down to the minimum, at which the wrapped text fits its height. It can also draw an
 * outline around the letters and a shadow.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private float maxTextSize;
    private float minTextSize;
    private boolean sizeCacheEnabled;
    private final Map<String, Float> sizeCache = new HashMap<>();
    private float strokeWidth;
    private int strokeColor;
    private boolean drawingStroke;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        reAdjust();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics());
        reAdjust();
    }

    /**
     * With the cache on, a size worked out for a text, a box and a typeface is kept and used again.
     */
    public void enableSizeCache(boolean enable) {
        sizeCacheEnabled = enable;
        sizeCache.clear();
    }

    /**
     * Fits the text again, as after a change of font or colour.
     */
    public void reAdjust() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        CharSequence text = getText();
        String key = text + "\u0000" + width + "x" + height + "\u0000" + maxTextSize + "\u0000" + getTypeface();
        Float size = sizeCacheEnabled ? sizeCache.get(key) : null;
        if (size == null) {
            TextPaint paint = new TextPaint(getPaint());
            float low = Math.min(minTextSize, maxTextSize);
            float high = maxTextSize;
            // Binary search down to half a pixel for the largest size that fits.
            while (high - low > 0.5f) {
                float middle = (low + high) / 2;
                if (fits(text, paint, middle, width, height)) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            size = fits(text, paint, high, width, height) ? high : low;
            if (sizeCacheEnabled) {
                sizeCache.put(key, size);
            }
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        return layout.getHeight() <= height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            reAdjust();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (sizeCache != null) {
            // Grows back up to the largest size before fitting the new text.
            if (maxTextSize > 0 && getTextSize() != maxTextSize) {
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
            reAdjust();
        }
    }

    /**
     * An outline of that width and colour around the letters; a width of 0 draws none.
     */
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // TextView draws with its current text colour, so the outline pass borrows it; the
            // colour changes must not ask for another draw.
            ColorStateList fill = getTextColors();
            TextPaint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(fill);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
