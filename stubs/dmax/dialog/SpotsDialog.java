/*
 * Stand-in for dmax SpotsDialog 1.x (the registry serves only 0.7, which lacks the Builder): a
 * plain AlertDialog that shows the message, without the animated spots.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog {
    public static class Builder {
        private Context context;
        private String message;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context).setMessage(message).create();
        }
    }
}
