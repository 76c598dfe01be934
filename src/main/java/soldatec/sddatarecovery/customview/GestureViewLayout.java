/*
 * Hosts a GestureImageview inside an inflated container, with an add button shown until an image
 * is set. Tapping add or double-tapping the image requests storage and camera permissions and,
 * once granted, opens an EasyImage gallery chooser from the hosting Activity; the picked image is
 * not handled here, so callers must pass it to setImage. When a Resize.DataEntity is given, the
 * container is sized and placed from it after layout. Every touch on the image is forwarded to the
 * OnTouchDisable listener.
 */
package soldatec.sddatarecovery.customview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import pl.aprilapps.easyphotopicker.EasyImage;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.entity.Resize;
import soldatec.sddatarecovery.utils.Constants;
import soldatec.sddatarecovery.utils.Utils;

public class GestureViewLayout extends RelativeLayout {
    Context mContext;
    LayoutInflater mInflater;
    GestureImageview ivGesture;
    ImageView add;
    RelativeLayout layoutGesture;
    private Bitmap gestureBitmap;
    OnTouchDisable onTouchDisableListner;
    /**
     * Size and position of the gesture area, converted by Utils against the container's measured
     * size; null keeps the sizes from the layout XML.
     */
    Resize.DataEntity data;

    /**
     * Listener and data are assigned before init because init reads data and wires the touch
     * callback to the listener.
     */
    public GestureViewLayout(Context context, Resize.DataEntity data, OnTouchDisable listener) {
        super(context);
        this.mContext = context;
        onTouchDisableListner = listener;
        this.data = data;
        init();
    }

    /**
     * Hides the add button and reveals the image view, which is how the layout switches out of its
     * empty state.
     */
    public void setImage(Bitmap bitmap, boolean isAutoFit) {
        this.ivGesture.setImageBitmap(bitmap, isAutoFit);
        add.setVisibility(GONE);
        this.ivGesture.setVisibility(VISIBLE);
    }

    /**
     * Decodes the whole file at full resolution and always auto-fits it.
     */
    public void setImage(File file) {
        this.ivGesture.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()), true);
        add.setVisibility(GONE);
        this.ivGesture.setVisibility(VISIBLE);
    }

    public void init() {
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated views children of this layout, so the findViewById
        // calls below resolve.
        mInflater.inflate(R.layout.layout_custom, this, true);
        ivGesture = findViewById(R.id.ivGesture);
        add = findViewById(R.id.ivAdd);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAskPermissionGallery();
            }
        });
        layoutGesture = findViewById(R.id.layoutGesture);
        if (data != null) {
            resizeGestureview(data);
        }
        ivGesture.onDoubleTapListner(new GestureImageview.onDoubleTap() {
            @Override
            public void getDoubleTapEvent() {
                onAskPermissionGallery();
            }

            @Override
            public void gettouchEvent() {
                if (onTouchDisableListner != null) {
                    onTouchDisableListner.onTouchGestureimage();
                }
            }
        });
    }

    public void resizeGestureview(final Resize.DataEntity dataEntity) {
        // Posted so layoutGesture has been laid out and its width and height are known when Utils
        // is built from them.
        layoutGesture.post(new Runnable() {
            @Override
            public void run() {
                Utils util = Utils.getInstance(mContext, new int[]{layoutGesture.getWidth(), layoutGesture.getHeight()},
                        new int[]{layoutGesture.getWidth(), layoutGesture.getHeight()});
                float width = util.getPercentageRelativeToLayoutWidth((float) dataEntity.getW());
                float height = util.getPercentageRelativeToLayoutHeight((float) dataEntity.getH());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutGesture.getLayoutParams();
                // Casting to int drops fractional pixels from the computed size and margins.
                params.width = (int) width;
                params.height = (int) height;
                params.leftMargin = (int) util.getPercentageRelativeToLayoutWidth((float) dataEntity.getX());
                params.topMargin = (int) util.getPercentageRelativeToLayoutHeight((float) dataEntity.getY());
                layoutGesture.setLayoutParams(params);
                layoutGesture.invalidate();
            }
        });
    }

    /**
     * Returns whatever setGestureBitmap last stored, or null until then; it is separate from the
     * bitmap shown in the image view.
     */
    public Bitmap getGestureBitmap() {
        return gestureBitmap;
    }

    public void setGestureBitmap(Bitmap bitmap) {
        gestureBitmap = bitmap;
    }

    /**
     * mContext is cast to Activity for EasyImage, so this layout must be created with an Activity
     * context; a denial does nothing.
     */
    private void onAskPermissionGallery() {
        PermissionWrapper permissionWrapper = new PermissionWrapper.Builder(mContext)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .addPermissionRationale(mContext.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        EasyImage.openChooserWithGallery((Activity) mContext, mContext.getString(R.string.choose_gallery), Constants.OPEN_GALLERY);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                })
                .build();
        permissionWrapper.request();
    }

    /**
     * Called on every touch of the image view, before the gesture detectors run.
     */
    public interface OnTouchDisable {
        void onTouchGestureimage();
    }
}
