package soldatec.sddatarecovery.Splashexit10.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import soldatec.sddatarecovery.R;

/**
 * Exit screen that MainActivity's back opens. "Yes" goes on to ThankyouActivity, which closes the
 * app; "No" and back finish this screen, so the home screen shows again.
 */
public class Splash2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash2Activity.this, ThankyouActivity.class));
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
