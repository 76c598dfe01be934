/*
 * Shows card images from one assets directory in a grid. A tap asks for storage-write and camera
 * permissions through PermissionWrapper. Only in its grant callback does it open ShareActivity,
 * with "Activityes" set to "Grettingscard" and "Image" set to the card's asset URI. The nested
 * CreateBitmapTask takes a different path. It captures an ImageView into a bitmap off the main
 * thread behind a progress dialog and stores it in app. It then opens ShareActivity in
 * "editactivity" mode with a null image.
 */
package soldatec.sddatarecovery.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import soldatec.sddatarecovery.Application;
import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.activitys.ShareActivity;
import soldatec.sddatarecovery.utils.Constants;

public class GrettingCardAdapter extends RecyclerView.Adapter<GrettingCardAdapter.GridHolder> {
    Activity activity;
    GridHolder gridHolder;
    /**
     * A bitmap holder created here; only CreateBitmapTask passes its bitmap to it, through
     * setTempBitmap.
     */
    Application app = new Application();
    String label;
    String[] photosFrames;
    private String directory;

    /**
     * The list holds file names inside directory; the two are joined to form each asset URI.
     */
    public GrettingCardAdapter(Activity activity, String[] list, String directory) {
        this.activity = activity;
        this.photosFrames = list;
        this.directory = directory;
    }

    public GridHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GridHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grettingcarditemlist, viewGroup, false));
    }

    public void onBindViewHolder(GridHolder gridHolder, final int position) {
        Picasso.get().load("file:///android_asset/" + this.directory + "/" + this.photosFrames[position]).into(gridHolder.thumbnail);
        // The listener is set again on every bind, so a recycled holder opens the card for its
        // current position.
        gridHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GrettingCardAdapter.this.onAskPermissionGallery(position);
            }
        });
    }

    public int getItemCount() {
        return this.photosFrames.length;
    }

    private void onAskPermissionGallery(final int position) {
        // The rationale text comes from a string resource, and addPermissionsGoSettings(true) is
        // passed to the library. The Intent is built only in onGrant, and onDenied is empty, so a
        // refusal starts no activity.
        new PermissionWrapper.Builder(activity).addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}).addPermissionRationale(activity.getString(R.string.storage_rational_message)).addPermissionsGoSettings(true).addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            public void onGrant() {
                Intent intent = new Intent(GrettingCardAdapter.this.activity, ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Activityes", "Grettingscard");
                bundle.putString("Image", "file:///android_asset/" + GrettingCardAdapter.this.directory + "/" + GrettingCardAdapter.this.photosFrames[position]);
                intent.putExtras(bundle);
                GrettingCardAdapter.this.activity.startActivity(intent);
            }

            public void onDenied(String permission) {
            }
        }).build().request();
    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread. That order shows the dialog first, then captures the bitmap, then dismisses
     * the dialog and navigates.
     */
    private class CreateBitmapTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;
        ImageView imageView;

        public CreateBitmapTask(ImageView imageView) {
            this.imageView = imageView;
        }

        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = ProgressDialog.show(GrettingCardAdapter.this.activity, "", "Loading...");
        }

        public Void doInBackground(Void... voids) {
            // The bitmap is stored before doInBackground returns, so it is already in app when
            // onPostExecute starts ShareActivity.
            GrettingCardAdapter.this.app.setTempBitmap(Constants.createBitmapFromViewImage(this.imageView));
            return null;
        }

        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed only if it was created and is still showing.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            Intent intent = new Intent(GrettingCardAdapter.this.activity, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Activityes", "editactivity");
            // In this mode the image travels through app's temporary bitmap, so the "Image" extra
            // is null.
            bundle.putString("Image", null);
            intent.putExtras(bundle);
            GrettingCardAdapter.this.activity.startActivity(intent);
        }
    }

    /**
     * Looks up the thumbnail and card container views once per inflated row.
     */
    public class GridHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cardLayout;
        public ImageView thumbnail;

        public GridHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivgreetingscardlist);
            this.cardLayout = view.findViewById(R.id.rvgrettingcard);
        }
    }
}
