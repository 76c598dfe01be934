/*
 * Binds the home layout and sends taps on its three image buttons through one onClick switch, with
 * each case starting its own screen. onActivityResult hands every result to EasyImage. When a
 * picked file comes back, its absolute path goes into a Bundle under Constants.imageUri and
 * EditActivity starts with it; picker errors are ignored. Back does not close this screen but
 * starts Splash2Activity.
 */
package soldatec.sddatarecovery.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.Splashexit10.Activity.Splash2Activity;
import soldatec.sddatarecovery.databinding.ActivityMain1Binding;
import soldatec.sddatarecovery.utils.Constants;

/**
 * Home screen. It opens the frame list, the saved creations screen or the greeting cards.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMain1Binding binding;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // activity is inherited from BaseActivity and refers to this screen.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main1);
        binding.ivframe.setOnClickListener(this);
        binding.ivgallery.setOnClickListener(this);
        binding.ivgreetings.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ivframe:
                intent = new Intent(this, FrameActivity.class);
                startActivity(intent);
                break;
            case R.id.ivgallery:
                intent = new Intent(this, GalleryActivity.class);
                startActivity(intent);
                break;
            case R.id.ivgreetings:
                intent = new Intent(this, GrettingCard.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The super call comes first so fragments still receive their results before EasyImage
        // checks the request code.
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                Bundle bundle = new Bundle();
                // EditActivity has to read the picked path under this same key.
                bundle.putString(Constants.imageUri, imageFile.getAbsolutePath());

                startActivity(new Intent(activity, EditActivity.class).putExtras(bundle));
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, this activity is not finished and stays in the back stack
        // under Splash2Activity.
        startActivity(new Intent(this, Splash2Activity.class));

    }


}
