/*
 * Stand-in for the PermissionsWrapper library, which no registry here serves: the callback of a
 * permission request.
 */
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
