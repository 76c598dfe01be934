/*
 * Adds nothing to AppCompatTextView: each constructor passes its arguments unchanged to the
 * matching super constructor, so layouts can use the class by name.
 */
package soldatec.sddatarecovery.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The label view of the option strips (item_image).
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
