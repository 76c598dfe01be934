package soldatec.sddatarecovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

/**
 * The app's Application class, registered in the manifest. It shows the two-button alert dialogs
 * of the screens and keeps the last bitmap that a screen rendered for sharing.
 */
public class Application extends android.app.Application {
    private Bitmap tempBitmap;

    public interface OnDialogClickListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }

    public void showAlertDialog(Activity activity, String title, String message, final OnDialogClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveButtonClicked();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .show();
    }

    public void setTempBitmap(Bitmap bitmap) {
        tempBitmap = bitmap;
    }
}
