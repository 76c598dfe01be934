/*
 * Holds one final reference for each view of activity_edit that has an id. ActivityEditBindingImpl
 * finds the views, casts them to the types declared here and passes them to the constructor, which
 * stores each one once after handing component, root and localFieldCount to ViewDataBinding.
 * Screens read the views through these public fields instead of looking them up by id.
 */
package soldatec.sddatarecovery.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldatec.sddatarecovery.customview.BrushDrawingView;

/**
 * Holds the views of activity_edit that EditActivity drives: the composed picture and its layers, the option strips and their panels.
 */
public abstract class ActivityEditBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the Impl's binding array; each following field takes the next slot, in
     * the order the fields are declared.
     */
    public final RelativeLayout addGestureView;

    /**
     * The only field of a custom class: the Impl casts slot 2 to BrushDrawingView, so the layout
     * must declare that class for this id or the cast fails.
     */
    public final BrushDrawingView brushView;

    public final RelativeLayout clipArts;

    /**
     * Slots 4 to 9 hold ImageButtons; a different view class in the layout under one of these ids
     * would fail the cast in the Impl.
     */
    public final ImageButton ivCloseBrush;

    public final ImageButton ivCloseBrushColor;

    public final ImageButton ivCloseColor;

    public final ImageButton ivCloseEffect;

    public final ImageButton ivCloseFont;

    public final ImageButton ivCloseFrame;

    public final ImageView ivFrame;

    /**
     * Slots 11 to 16 are LinearLayouts, in this order.
     */
    public final LinearLayout layoutBrushColor;

    public final LinearLayout layoutBrushSeek;

    public final LinearLayout layoutEffect;

    public final LinearLayout layoutFrame;

    public final LinearLayout layoutTextColor;

    public final LinearLayout layoutTextFont;

    public final RelativeLayout main;

    /**
     * Slots 18 to 25 are RecyclerViews, in this order.
     */
    public final RecyclerView rvBrushColor;

    public final RecyclerView rvBrushOption;

    public final RecyclerView rvEffect;

    public final RecyclerView rvFontColor;

    public final RecyclerView rvFontStyle;

    public final RecyclerView rvFrame;

    public final RecyclerView rvMain;

    public final RecyclerView rvTextOption;

    public final ImageView saveimage;

    public final SeekBar seekBrush;

    /**
     * Last slot, 28; the Impl asks for 29 slots so that it fits.
     */
    public final Toolbar toolbaredit;

    /**
     * Parameter order must match the Impl's slot order, from addGestureView at slot 1 to
     * toolbaredit at slot 28. Reordering the parameters without reordering the casts stores the
     * wrong view or throws ClassCastException.
     */
    protected ActivityEditBinding(Object component, View root, int localFieldCount,
        RelativeLayout addGestureView,
        BrushDrawingView brushView,
        RelativeLayout clipArts,
        ImageButton ivCloseBrush,
        ImageButton ivCloseBrushColor,
        ImageButton ivCloseColor,
        ImageButton ivCloseEffect,
        ImageButton ivCloseFont,
        ImageButton ivCloseFrame,
        ImageView ivFrame,
        LinearLayout layoutBrushColor,
        LinearLayout layoutBrushSeek,
        LinearLayout layoutEffect,
        LinearLayout layoutFrame,
        LinearLayout layoutTextColor,
        LinearLayout layoutTextFont,
        RelativeLayout main,
        RecyclerView rvBrushColor,
        RecyclerView rvBrushOption,
        RecyclerView rvEffect,
        RecyclerView rvFontColor,
        RecyclerView rvFontStyle,
        RecyclerView rvFrame,
        RecyclerView rvMain,
        RecyclerView rvTextOption,
        ImageView saveimage,
        SeekBar seekBrush,
        Toolbar toolbaredit) {
        // The Impl passes 0 for localFieldCount, since the layout observes nothing.
        super(component, root, localFieldCount);
        this.addGestureView = addGestureView;
        this.brushView = brushView;
        this.clipArts = clipArts;
        this.ivCloseBrush = ivCloseBrush;
        this.ivCloseBrushColor = ivCloseBrushColor;
        this.ivCloseColor = ivCloseColor;
        this.ivCloseEffect = ivCloseEffect;
        this.ivCloseFont = ivCloseFont;
        this.ivCloseFrame = ivCloseFrame;
        this.ivFrame = ivFrame;
        this.layoutBrushColor = layoutBrushColor;
        this.layoutBrushSeek = layoutBrushSeek;
        this.layoutEffect = layoutEffect;
        this.layoutFrame = layoutFrame;
        this.layoutTextColor = layoutTextColor;
        this.layoutTextFont = layoutTextFont;
        this.main = main;
        this.rvBrushColor = rvBrushColor;
        this.rvBrushOption = rvBrushOption;
        this.rvEffect = rvEffect;
        this.rvFontColor = rvFontColor;
        this.rvFontStyle = rvFontStyle;
        this.rvFrame = rvFrame;
        this.rvMain = rvMain;
        this.rvTextOption = rvTextOption;
        this.saveimage = saveimage;
        this.seekBrush = seekBrush;
        this.toolbaredit = toolbaredit;
    }
}
