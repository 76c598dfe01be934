package soldatec.sddatarecovery.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import soldatec.sddatarecovery.Application;

/**
 * Base of the screens that need the activity itself and the registered Application.
 */
public class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected Application app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        app = (Application) getApplication();
    }
}
