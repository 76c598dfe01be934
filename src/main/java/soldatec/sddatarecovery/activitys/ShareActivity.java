/*
 * Picks one bitmap when the screen is built and passes it to a Constants helper for each action
 * button. init chooses the source from the intent extras, shows it in ivImage and keeps it in
 * bitmapToShare. onClick then switches on the tapped view's id. The static getBitmapFromAsset both
 * decodes an asset and puts it on the given view.
 */
package soldatec.sddatarecovery.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.Splashexit10.TokanData.Glob;
import soldatec.sddatarecovery.databinding.ActivityShareBinding;
import soldatec.sddatarecovery.utils.Constants;

/**
 * Shows the finished image from Glob.finalbit, or the greeting card it was sent, and offers
 * save, gallery and share actions for it.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    ActivityShareBinding binding;
    Bitmap bitmapToShare;

    /**
     * Returns null if the asset cannot be opened, since the IOException is caught and bitmap keeps
     * its initial value; the view is then left unchanged. decodeStream also yields null for data
     * it cannot decode.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName, ImageView ivImage) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            // The stream is closed as soon as decoding finishes, because the Bitmap no longer
            // needs it.
            istr.close();
            ivImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share);
        init();
    }

    public void init() {
        binding.toolbarshare.setTitle("Share Your Frames ");
        binding.toolbarshare.setTitleTextAppearance(activity, R.style.CamptonBookTextAppearance);
        setSupportActionBar(binding.toolbarshare);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarshare.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();


            }
        });
        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareActivity.this, GalleryActivity.class));
            }
        });
        // bitmapToShare copies the reference once at startup: a greeting card sent under "Image",
        // else Glob.finalbit. Reassigning Glob.finalbit later does not affect the buttons, which
        // all use bitmapToShare.
        Bundle extras = getIntent().getExtras();
        // The greeting card branch needs the "Activityes" extra to equal "Grettingscard". Calling
        // equals on the constant avoids a NullPointerException when that extra is missing.
        if (extras != null && "Grettingscard".equals(extras.getString("Activityes"))) {
            bitmapToShare = getBitmapFromAsset(activity, extras.getString("Image").replace("file:///android_asset/", ""), binding.ivImage);
        } else {
            bitmapToShare = Glob.finalbit;
            binding.ivImage.setImageBitmap(Glob.finalbit);
        }
        binding.ivExtraSahre.setOnClickListener(this);
        binding.ivSaveShare.setOnClickListener(this);
        binding.ivFacebookShare.setOnClickListener(this);
        binding.ivWhatsappShare.setOnClickListener(this);
        binding.ivInstaSahre.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_extra_sahre:
                // Before sharing, a copy is written as PNG to the same directory GalleryActivity
                // lists, named with the current epoch milliseconds plus ".png", so each tap adds a
                // new file. PNG is lossless, so the quality value 100 has no effect on it.
                Constants.saveBitmapAtLocation(bitmapToShare, Bitmap.CompressFormat.PNG, 100, new File(Constants.getMyFramesDirectory(getApplicationContext()) + File.separator +
                        Calendar.getInstance().getTimeInMillis() + ".png"));
                Constants.shareBitmap(activity, bitmapToShare, getString(R.string.share_app_text), getString(R.string.choose_app_to_share));
                break;
            case R.id.iv_whatsapp_share:
                Constants.sharewhatsapp(activity, bitmapToShare);
                break;

            case R.id.iv_facebook_share:
                Constants.sharefacebook(activity, bitmapToShare);
                break;
            case R.id.iv_save_share:
                // This button only saves to the device gallery through the helper; it does not
                // write into the app's frames directory as the extra-share case does.
                Constants.saveBitmapToGallery(activity, bitmapToShare);
                break;

            case R.id.iv_insta_sahre:
                Constants.shareinstagram(activity, bitmapToShare);
                break;
        }
    }
}
