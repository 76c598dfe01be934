/*
 * A text sticker that the user can drag, resize, rotate, flip and re-edit inside a RelativeLayout
 * parent; its position and size live only in its RelativeLayout.LayoutParams margins, width and
 * height. The constructor inflates the layout, sizes the sticker from the screen size, centres it
 * over the passed view and wires the listeners onto the text and the handle buttons. The drag,
 * scale and rotate listeners share the baseX/baseY/pivot fields: each ACTION_DOWN records a
 * starting state that later ACTION_MOVE events are measured against. A double tap opens a text
 * editor dialog that reports back through textChanged, and the freeze flag blocks dragging and
 * that editing.
 */
package soldatec.sddatarecovery.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.customview.AutoResizeTextView;
import soldatec.sddatarecovery.fragment.TextEditorDialogFragment;

public class TextArtView extends RelativeLayout implements TextEditorDialogFragment.OnTextLayerCallback {
    Activity context;
    public LayoutInflater mInflater;
    public AutoResizeTextView textViewArt;
    RelativeLayout layGroup;
    RelativeLayout backgroundLayout;
    Button deleteButton, rotateButton, scaleButton, flipButton, ringImage;
    float startDegree, marginLeft, marginTop;
    /**
     * Each listener reuses these fields in its own way: dragging stores the finger's offset from
     * the margins, scaling stores the raw down point, and rotation stores the down point relative
     * to the pivot, so a gesture's ACTION_DOWN must come before its moves.
     */
    int baseX = 0, baseY = 0, pivotY = 0, pivotX = 0, baseHeight, baseWidth;
    int[] screenSize;
    boolean freeze = false;

    public TextArtView(final Activity context, View rec) {
        super(context);
        this.context = context;
        this.screenSize = getScreenSizeInPixels();
        layGroup = this;
        baseX = 0;
        baseY = 0;
        pivotX = 0;
        pivotY = 0;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.textart, this, true);


        // Width is two thirds of the screen width and height a seventh of the screen height; on a
        // 1080x1920 screen that is 720x274. The margins then centre that box over rec, so a rec
        // 1080 wide gives a leftMargin of 180.
        LayoutParams lp = new LayoutParams(screenSize[0] - screenSize[0]/3, screenSize[1] / 7);
        lp.leftMargin = rec.getWidth() / 2 - lp.width / 2;
        lp.topMargin = rec.getHeight() / 2 - lp.height / 2;
        layGroup.setLayoutParams(lp);
        // Each listener reads the parent again before using it.
        backgroundLayout = (RelativeLayout) layGroup.getParent();

        textViewArt = findViewById(R.id.textviewart);

        textViewArt.setText(R.string.doubletaptoedit);
        textViewArt.setGravity(Gravity.CENTER);
        textViewArt.enableSizeCache(true);
        textViewArt.setCursorVisible(false);
        textViewArt.setTextSize(400);
        textViewArt.setTextColor(Color.WHITE);
        textViewArt.setMinTextSize(8);
        deleteButton = findViewById(R.id.close);

        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.zoom);
        flipButton = findViewById(R.id.flip);
        ringImage = findViewById(R.id.outring);
        textViewArt.setOnCreateContextMenuListener(new ContextMenuListener());
        textViewArt.setOnTouchListener(new DragTouchListener());
        scaleButton.setOnTouchListener(new ScaleTouchListener());
        rotateButton.setOnTouchListener(new RotateTouchListener());
        deleteButton.setOnClickListener(new DeleteClickListener());
        flipButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                flip();

            }
        });



    }

    class ContextMenuListener implements OnCreateContextMenuListener {
        @Override
        public void onCreateContextMenu(ContextMenu menu, View view,
                                        ContextMenu.ContextMenuInfo menuInfo) {
        }
    }

    /**
     * Called by the editor dialog opened on double tap, replacing the shown text with the edited
     * text.
     */
    @Override
    public void textChanged(String text) {
        textViewArt.setText(text);
    }


    public void flip() {
        // Toggles a horizontal mirror by rotating the text 180 degrees about the vertical axis;
        // any rotationY other than exactly 180 goes to 180.
        if (textViewArt.getRotationY() == 180f) {
            textViewArt.setRotationY(0);
        } else {
            textViewArt.setRotationY(180);
        }
    }


    public int[] getScreenSizeInPixels() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        return new int[]{displaymetrics.widthPixels, displaymetrics.heightPixels};
    }

    class DragTouchListener implements OnTouchListener {
        final GestureDetector gestureDetector = new GestureDetector(context, new DoubleTapListener());

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LayoutParams layoutParams = (LayoutParams) layGroup
                    .getLayoutParams();
            // Returning false here also keeps the event from the gesture detector, so a frozen or
            // selected sticker can neither be dragged nor opened for editing.
            if (freeze || textViewArt.isSelected()) return false;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    backgroundLayout = (RelativeLayout) layGroup.getParent();
                    // Touching the text shows all the handles again, including after disableAll
                    // hid them, and brings the sticker above its siblings.
                    layGroup.performClick();
                    deleteButton.setVisibility(View.VISIBLE);
                    rotateButton.setVisibility(View.VISIBLE);
                    scaleButton.setVisibility(View.VISIBLE);
                    flipButton.setVisibility(View.VISIBLE);
                    ringImage.setVisibility(View.VISIBLE);
                    layGroup.bringToFront();

                    // Stores where the finger sits inside the sticker, so moves keep that grab
                    // point under the finger; for example, a raw x of 500 with leftMargin 180
                    // gives baseX 320, and a move to 600 sets leftMargin to 280.
                    baseX = (int) (event.getRawX() - layoutParams.leftMargin);
                    baseY = (int) (event.getRawY() - layoutParams.topMargin);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x_cord = (int) event.getRawX();
                    int y_cord = (int) event.getRawY();

                    // keep at least a third of the view inside the background
                    if (x_cord - baseX > -(layGroup.getWidth() * 2 / 3)
                            && x_cord - baseX < backgroundLayout.getWidth()
                            - (layGroup.getWidth() / 3)) {
                        // A move outside the allowed range leaves that axis where it was instead
                        // of clamping it. With a parent 1080 wide and a sticker 720 wide,
                        // leftMargin may take values strictly between -480 and 840.
                        layoutParams.leftMargin = x_cord - baseX;
                    }
                    if (y_cord - baseY > -(layGroup.getHeight() * 2 / 3) && y_cord - baseY < backgroundLayout.getHeight()
                            - (layGroup.getHeight() / 3)) {
                        layoutParams.topMargin = y_cord - baseY;
                    }

                    // Large negative right and bottom margins keep RelativeLayout from shrinking
                    // the sticker when it extends past the parent's right or bottom edge.
                    layoutParams.rightMargin = -1000;
                    layoutParams.bottomMargin = -1000;
                    layGroup.setLayoutParams(layoutParams);
                    break;
            }

            layGroup.invalidate();
            // Every event is fed to the detector so it can recognise double taps; its result
            // becomes this listener's return value.
            return gestureDetector.onTouchEvent(event);

        }

        class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (freeze) return false;
                // The sticker passes itself as the callback, so the dialog starts with the current
                // text and its edits come back through textChanged.
                TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.getInstance(textViewArt.getText().toString(),
                        TextArtView.this);
                textEditorDialogFragment.show(context.getFragmentManager(), TextEditorDialogFragment.class.getName());
                return false;
            }
        }
    }

    class ScaleTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x_cord = (int) event.getRawX();
            int y_cord = (int) event.getRawY();
            backgroundLayout = (RelativeLayout) layGroup.getParent();

            LayoutParams lp = (LayoutParams) layGroup
                    .getLayoutParams();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    baseX = x_cord;
                    baseY = y_cord;

                    // The starting size and margins are captured once, so each move is applied to
                    // the size at the start of the gesture rather than adding up.
                    baseWidth = layGroup.getWidth();
                    baseHeight = layGroup.getHeight();

                    int[] coords = new int[2];
                    layGroup.getLocationOnScreen(coords);

                    marginLeft = lp.leftMargin;
                    marginTop = lp.topMargin;

                    break;
                case MotionEvent.ACTION_MOVE:
                    // The angle of the drag vector from the down point, normalised into the range
                    // 0 to 360 degrees.
                    float dragAngle = (float) Math.toDegrees(Math.atan2(y_cord - baseY,
                            x_cord - baseX));
                    if (dragAngle < 0) {
                        dragAngle += 360;
                    }

                    Log.d("rot", "BA: " + layGroup.getRotation() + " CA:"
                            + dragAngle);
                    int xc = x_cord - baseX;
                    int yc = y_cord - baseY;
                    // project the drag onto the view's rotated axes
                    int xn = (int) (Math.sqrt(xc * xc + yc * yc) * Math.cos(Math.toRadians(dragAngle - layGroup.getRotation())));
                    int yn = (int) (Math.sqrt(xc * xc + yc * yc) * Math.sin(Math.toRadians(dragAngle - layGroup.getRotation())));

                    // The sticker grows by twice the projected drag and its margin moves back by
                    // the drag, so it grows evenly about its centre; with baseWidth 720 and xn 50,
                    // the width becomes 820 and leftMargin drops by 50.
                    int lw = xn * 2 + baseWidth;
                    int lh = yn * 2 + baseHeight;
                    // Each axis changes only while it stays at most one and a half times the
                    // parent's size, is over 150 pixels and the text size is at least 8; otherwise
                    // that axis keeps its previous width or height and margin.
                    if (lw <= backgroundLayout.getWidth()
                            + backgroundLayout.getWidth() / 2) {
                        if (
                                textViewArt.getTextSize() >= 8f
                                        && lw > 150
                                ) {
                            lp.width = lw;
                            lp.leftMargin = (int) (marginLeft - xn);
                        }
                    }
                    if (lh <= backgroundLayout.getHeight()
                            + backgroundLayout.getHeight() / 2) {

                        if (
                                textViewArt.getTextSize()
                                        >= 8f
                                        && lh > 150
                                ) {

                            lp.height = lh;
                            lp.topMargin = (int) (marginTop - yn);
                        }
                    }

                    layGroup.setLayoutParams(lp);
                    break;

            }

            layGroup.invalidate();
            return true;

        }
    }

    class RotateTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            LayoutParams layoutParams = (LayoutParams) layGroup
                    .getLayoutParams();
            backgroundLayout = (RelativeLayout) layGroup.getParent();
            int[] coords = new int[2];
            backgroundLayout.getLocationOnScreen(coords);
            // Touch points are made relative to the parent on screen, so they share a frame with
            // the margins used for the pivot.
            int x_cord = (int) event.getRawX() - coords[0];
            int y_cord = (int) event.getRawY() - coords[1];
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    startDegree = layGroup.getRotation();

                    // The pivot is the sticker's centre in parent coordinates, worked out from its
                    // margins and its current width and height.
                    pivotX = (layoutParams.leftMargin + ((getWidth()) / 2));
                    pivotY = layoutParams.topMargin + ((getHeight()) / 2);
                    baseX = x_cord - pivotX;
                    // The y difference is reversed so that atan2 works with y pointing up.
                    baseY = pivotY - y_cord;
                    break;

                case MotionEvent.ACTION_MOVE:
                    double m1 = Math.atan2(baseY, baseX);
                    double m2 = Math.atan2(pivotY - y_cord, x_cord
                            - pivotX);
                    // The start angle minus the current angle is positive for clockwise finger
                    // movement, matching View rotation. For example, a finger moving from right of
                    // the pivot (0°) to below it (-90°) gives 90, and that is added to startDegree
                    // modulo 360.
                    int angle = (int) (Math.toDegrees(m1) - Math.toDegrees(m2));
                    if (angle < 0)
                        angle += 360;
                    layGroup.setRotation((startDegree + angle) % 360);
                    break;
            }
            layGroup.invalidate();
            return true;
        }
    }

    class DeleteClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            backgroundLayout = (RelativeLayout) layGroup.getParent();
            // The parent receives a click before the sticker is removed from it.
            backgroundLayout.performClick();
            backgroundLayout.removeView(layGroup);
        }

    }

    /**
     * Hides every handle and makes the text view non-interactive; the handles come back on the
     * next ACTION_DOWN in the drag listener.
     */
    public void disableAll() {
        deleteButton.setVisibility(View.GONE);
        rotateButton.setVisibility(View.GONE);
        scaleButton.setVisibility(View.GONE);
        ringImage.setVisibility(View.GONE);
        flipButton.setVisibility(View.GONE);
        textViewArt.setCursorVisible(false);
        textViewArt.setSelected(false);
        textViewArt.setFocusable(false);
        textViewArt.setFocusableInTouchMode(false);
        textViewArt.setClickable(false);
    }

    public void setTextGravity(int gravity){
        textViewArt.setGravity(gravity);
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public void setFont(Typeface typeface) {
        // Resets to the default normal typeface before applying the new one, then has the text
        // view resize its text for it.
        textViewArt.setTypeface(null, Typeface.NORMAL);
        textViewArt.setTypeface(typeface);
        textViewArt.reAdjust();
    }

    public void setTextColor(int color) {
        textViewArt.setTextColor(color);
        textViewArt.reAdjust();
    }

    public void setStrokeColor(int color) {
        textViewArt.setStroke(4, color);
    }

    public void setShadowColor(int color) {
        textViewArt.addOuterShadow(6,0,8,color);
    }

    public TextPaint getPaint() {
        return textViewArt.getPaint();
    }
    public void setGradient(int color1, int color2){
        // The gradient runs top to bottom over the text view's height at call time; the shader is
        // not rebuilt when the view is later resized.
        Shader textShader=new LinearGradient(0, 0, 0, textViewArt.getHeight(),
                new int[]{color1,color2},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        textViewArt.getPaint().setShader(textShader);
    }

    public String getText() {
        return textViewArt.getText().toString();
    }

    /**
     * Puts back the "double tap to edit" placeholder text shown when the sticker is created.
     */
    public void setText() {
        textViewArt.setText(R.string.doubletaptoedit);
    }

    public boolean isFrozen() {
        return freeze;
    }
}
