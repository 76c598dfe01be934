/*
 * Stand-in for the PermissionsWrapper library, which no registry here serves. request() checks
 * each permission with the platform: all granted calls onGrant(); otherwise it asks the platform
 * for the missing ones and calls onDenied with the first of them. It shows no rationale and no
 * shortcut to the settings.
 */
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {
    private static final int REQUEST_CODE = 0x7e57;
    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        callBack = builder.callBack;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        // onDenied runs at once, before the user answers the platform's prompt, so a permission
        // the user then grants is still reported as denied; the library waits for the user's
        // answer before calling back.
        if (callBack != null) {
            callBack.onDenied(missing.get(0));
        }
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
