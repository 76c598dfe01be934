/*
 * Draggable, resizable and rotatable sticker: a RelativeLayout inflated from the clipart layout
 * that sits inside a parent RelativeLayout and is positioned only through its layout-params
 * margins, width and height. Touching the body drags it, the zoom handle resizes it symmetrically
 * about its center along its rotated axes, the rotate handle spins it around its center, the close
 * button removes it from its parent, and the flip button mirrors the image. The gestures share the
 * anchor fields basex and basey and the layoutParams object, and each resets them on ACTION_DOWN
 * before using them on ACTION_MOVE.
 */
package soldatec.sddatarecovery.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import soldatec.sddatarecovery.R;

@SuppressLint("ClickableViewAccessibility")
public class ClipArtView extends RelativeLayout {
    /**
     * When true, drag, resize, rotate and delete do nothing, but a touched sticker still shows its
     * handles; flip ignores this flag.
     */
    boolean freeze = false;
    Activity cntx;
    Bitmap originalBitmap;
    Button imgring;
    Button btndel;
    Button btnrot;
    Button btnscl;
    Button btnflip;
    int margl;
    int margt;
    /**
     * Added to the container's id by setImageId and incremented there, so each call gives the
     * image the next id.
     */
    int imageIdSeed;
    /**
     * Gesture anchor shared by all three touch handlers: the finger's offset from the margins
     * while dragging, the start point while resizing, the start vector from the pivot while
     * rotating; each ACTION_DOWN overwrites it.
     */
    int basex;
    int basey;
    /**
     * Width and height at the start of a resize; each new size is grown from these.
     */
    int basew;
    int baseh;
    /**
     * Screen width and height in pixels, from getScreenSizeInPixels.
     */
    int[] size;
    float startDegree;
    /**
     * Sticker center in parent coordinates, captured when a rotation starts.
     */
    int pivx;
    int pivy;
    RelativeLayout layGroup;
    RelativeLayout layBg;
    /**
     * Shared params object that the drag, resize and rotate handlers mutate and reapply; the
     * resize and rotate handlers first re-read it from the view.
     */
    RelativeLayout.LayoutParams layoutParams;
    public LayoutInflater mInflater;
    ImageView image;
    String imageUri;

    public interface DoubleTapListener {
        void onDoubleTap();
    }

    /**
     * mainParent must be a RelativeLayout, since it is cast to one, and its size is used to center
     * the sticker.
     */
    public ClipArtView(Activity context, View mainParent) {
        super(context);
        cntx = context;
        layGroup = this;
        layBg = (RelativeLayout) mainParent;
        // getScreenSizeInPixels reads cntx, so cntx must be assigned first.
        size = getScreenSizeInPixels();
        basex = 0;
        basey = 0;
        pivx = 0;
        pivy = 0;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.clipart, this, true);
        btndel = findViewById(R.id.close);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.zoom);
        btnflip = findViewById(R.id.flip);
        imgring = findViewById(R.id.outring);
        image = findViewById(R.id.stickerimage);
        // Starts as a square a third of the screen wide, centered in the parent: on a 1080-pixel
        // screen in a 1080 by 1920 parent that is 360 pixels, with margins of 360 left and 780
        // top.
        int width = size[0] / 3;
        layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.leftMargin = mainParent.getWidth() / 2 - layoutParams.width / 2;
        layoutParams.topMargin = mainParent.getHeight() / 2 - layoutParams.height / 2;
        layGroup.setLayoutParams(layoutParams);
        // The tag holds the last color passed to setColor and stays 0 until then.
        image.setTag(0);

        setOnTouchListener(new OnTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(cntx, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });

            @Override
            public boolean onTouch(View touchView, MotionEvent touchEvent) {
                // Runs before the freeze check, so touching a frozen sticker still shows its
                // handles.
                showAll();
                if (!freeze) {
                    switch (touchEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            gestureDetector.onTouchEvent(touchEvent);
                            layGroup.performClick();
                            layGroup.bringToFront();
                            // Stores the finger's distance from the current margins so the sticker
                            // follows the finger without jumping to it.
                            basex = (int) (touchEvent.getRawX() - layoutParams.leftMargin);
                            basey = (int) (touchEvent.getRawY() - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x_cord = (int) touchEvent.getRawX();
                            int y_cord = (int) touchEvent.getRawY();

                            // Re-read on every move so the bounds use the current parent.
                            layBg = (RelativeLayout) getParent();

                            // Each axis moves only if at least a third of the sticker stays inside
                            // the parent: with a 300-pixel width the left margin must stay above
                            // -200 and below the parent width minus 100; otherwise that axis keeps
                            // its old margin.
                            if (x_cord - basex > -(layGroup.getWidth() * 2 / 3) && x_cord - basex < layBg.getWidth() - layGroup.getWidth() / 3) {
                                layoutParams.leftMargin = x_cord - basex;
                            }
                            if (y_cord - basey > -(layGroup.getHeight() * 2 / 3) && y_cord - basey < layBg.getHeight() - layGroup.getHeight() / 3) {
                                layoutParams.topMargin = y_cord - basey;
                            }
                            // Large negative right and bottom margins let the view extend past the
                            // parent's right and bottom edges instead of being squeezed there.
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            layGroup.setLayoutParams(layoutParams);
                            break;
                        default:
                            break;
                    }
                    // Every event is consumed, frozen or not, so the touch never reaches views
                    // below.
                    return true;
                } else return true;
            }
        });
        btnscl.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While frozen the handle still consumes the event but does nothing.
                if (freeze) {
                    return freeze;

                }
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        // Records the raw start point, box size and margins; each move is measured
                        // from these, not from the previous move.
                        basex = x;
                        basey = y;
                        basew = layGroup.getWidth();
                        baseh = layGroup.getHeight();
                        layGroup.getLocationOnScreen(new int[2]);
                        margl = layoutParams.leftMargin;
                        margt = layoutParams.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // FIT_XY lets the image stretch to the box once width and height differ.
                        if (image.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            image.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Angle of the drag vector, normalized to 0 through 360 degrees.
                        float degrees = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                        if (degrees < 0.0f) {
                            degrees += 360.0f;
                        }
                        int dx = x - basex;
                        int dy = y - basey;
                        double distance = Math.sqrt((dx * dx) + (dy * dy));
                        // Subtracting the sticker's rotation projects the drag onto its own axes:
                        // at rotation 0 a drag of (50, 30) gives dx2 = 50 and dy2 = 30, truncated
                        // to int.
                        int dx2 = (int) (distance * Math.cos(Math.toRadians(degrees - layGroup.getRotation())));
                        int dy2 = (int) (distance * Math.sin(Math.toRadians(degrees - layGroup.getRotation())));
                        // Doubling the projection grows both sides, and shifting the margin by it
                        // keeps the center fixed: basew 300 plus dx2 50 gives 400, with the left
                        // margin moved 50 pixels left.
                        int nwidth = (dx2 * 2) + basew;
                        int nheight = (dy2 * 2) + baseh;
                        // Each axis is accepted only above 200 pixels and at most 1.5 times the
                        // parent's size, for example 1620 for a 1080-wide parent; a rejected axis
                        // keeps its previous size and margin.
                        if (nwidth <= layBg.getWidth() + (layBg.getWidth() / 2) && nwidth > 200) {
                            layoutParams.width = nwidth;
                            layoutParams.leftMargin = margl - dx2;
                        }
                        if (nheight <= layBg.getHeight() + (layBg.getHeight() / 2) && nheight > 200) {
                            layoutParams.height = nheight;
                            layoutParams.topMargin = margt - dy2;

                        }
                        layGroup.setLayoutParams(layoutParams);
                        // Calls the sticker's long-click listener, if one is set, after every
                        // resize step.
                        layGroup.performLongClick();
                        break;
                }
                return true;

            }
        });
        btnrot.setOnTouchListener(new OnTouchListener() {
            int x_cord;
            int y_cord;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (freeze) {
                    return freeze;

                }

                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                layBg = (RelativeLayout) getParent();

                int[] location1 = new int[2];
                // Converts the finger position into the parent's coordinates so it can be compared
                // with the margins.
                layBg.getLocationOnScreen(location1);
                x_cord = (int) event.getRawX() - location1[0];
                y_cord = (int) event.getRawY() - location1[1];

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        startDegree = layGroup.getRotation();
                        // The pivot is the layout box's center; y is flipped (pivy minus y) so the
                        // angles follow the usual counterclockwise math convention.
                        pivx = layoutParams.leftMargin + (getWidth() / 2);
                        pivy = layoutParams.topMargin + (getHeight() / 2);
                        basex = x_cord - pivx;
                        basey = pivy - y_cord;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int degrees;
                        // Start angle minus current angle, so a clockwise drag gives a positive
                        // value, matching View rotation: a start vector (100, 0) at 0 degrees
                        // moved to straight below the pivot reads -90, which gives 90.
                        degrees = (int) (Math.toDegrees(Math.atan2(basey, basex)) - Math.toDegrees(Math.atan2(pivy - y_cord, x_cord - pivx)));
                        // Negative results are shifted into 0 through 359, and the sum with
                        // startDegree is wrapped modulo 360.
                        if (degrees < 0) {
                            degrees += 360;
                            layGroup.setRotation((startDegree + degrees) % 360);
                        } else {
                            layGroup.setRotation((startDegree + degrees) % 360);
                        }
                        break;
                }
                return true;
            }

        });
        btndel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A frozen sticker cannot be deleted; otherwise the parent receives a click before
                // this view is removed from it.
                if (freeze) {
                    return;
                } else {
                    layBg = (RelativeLayout) getParent();
                    layBg.performClick();
                    layBg.removeView(layGroup);
                }
            }
        });
        btnflip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flip();
            }
        });
    }

    /**
     * Toggles a 180-degree turn about the image's vertical axis, mirroring it left to right; only
     * the image turns, not the handles, and freeze does not block it.
     */
    public void flip() {
        if (image.getRotationY() == 180) {
            image.setRotationY(0);
        } else {
            image.setRotationY(180);
        }
    }

    public void setImage(String id) {
        // Picasso loads the given string as a URI, asynchronously, into the image view.
        Picasso.get().load(id).into(image);


    }


    /**
     * Returns the default display's width and height in pixels; needs cntx to be set.
     */
    public int[] getScreenSizeInPixels() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Display display = cntx.getWindowManager().getDefaultDisplay();
        display.getMetrics(displaymetrics);
        return new int[]{displaymetrics.widthPixels, displaymetrics.heightPixels};
    }

    /**
     * Hides the handles and the ring but leaves the image visible; the next touch on the sticker
     * calls showAll and brings them back.
     */
    public void disableAll() {
        btndel.setVisibility(GONE);
        btnflip.setVisibility(GONE);
        btnrot.setVisibility(GONE);
        btnscl.setVisibility(GONE);
        btnflip.setVisibility(GONE);
        imgring.setVisibility(GONE);
    }

    public ImageView getImageView() {
        return image;
    }

    public float getOpacity() {
        return image.getAlpha();
    }

    /**
     * Drops the stored bitmap and notifies the long-click listener.
     */
    public void resetImage() {
        originalBitmap = null;
        layGroup.performLongClick();
    }

    /**
     * Needs the image to hold a drawable already. The 4x5 matrix sets each of R, G and B to 0.33
     * times (r + g + b) plus that channel of color, keeping alpha: a pixel (90, 120, 150) with
     * pure red becomes about (255 after clamping, 119, 119).
     */
    public void setColor(int color) {
        image.getDrawable().setColorFilter(null);
        image.getDrawable().setColorFilter(new ColorMatrixColorFilter(new float[]
                {0.33f, 0.33f, 0.33f, 0.0f, Color.red(color), 0.33f,
                        0.33f, 0.33f, 0.0f, Color.green(color), 0.33f, 0.33f, 0.33f,
                        0.0f, Color.blue(color), 0.0f, 0.0f,
                        0.0f, 1.0f, 0.0f}));
        image.setTag(color);
        layGroup.performLongClick();
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public void setImageId() {
        // With a container id of 5, the first call gives the image id 5 and the next gives 6.
        image.setId(layGroup.getId() + imageIdSeed);
        imageIdSeed++;
    }

    public void setLocation() {
        layBg = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
        // Picks random margins in [0, parent size minus 400), for example a left margin below 680
        // in a 1080-wide parent; the sticker must already be attached to a RelativeLayout.
        layParams.topMargin = (int) (Math.random() * (layBg.getHeight() - 400));
        layParams.leftMargin = (int) (Math.random() * (layBg.getWidth() - 400));
        layGroup.setLayoutParams(layParams);
    }

    public void showAll() {
        btndel.setVisibility(View.VISIBLE);
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        btnflip.setVisibility(View.VISIBLE);
        imgring.setVisibility(View.VISIBLE);
    }
}
