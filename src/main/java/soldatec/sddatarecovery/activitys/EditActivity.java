/*
 * Runs a photo-editing screen where a source bitmap is loaded from an intent path (rotated by its
 * EXIF tag) or picked through EasyImage, and frames, stickers, text, brush strokes and a
 * colour-lookup effect are layered over it inside binding.main. A main option bar opens sub-panels
 * that slide up and down, and the text and brush bars have their own adapters whose selected
 * position decides what the shared colour list and seek bar change. selectedView tracks the layer
 * being edited, and disable() switches off editing on every other sticker or text layer. Saving
 * renders binding.main to a bitmap, writes it as a JPEG and opens ShareActivity. Background tasks
 * decode and filter images while one shared loading dialog is shown.
 */
package soldatec.sddatarecovery.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import soldatec.sddatarecovery.Application;
import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.Splashexit10.TokanData.Glob;
import soldatec.sddatarecovery.adapter.AdapterBrush;
import soldatec.sddatarecovery.adapter.AdapterClipArt;
import soldatec.sddatarecovery.adapter.AdapterColor;
import soldatec.sddatarecovery.adapter.AdapterFilter;
import soldatec.sddatarecovery.adapter.AdapterMain;
import soldatec.sddatarecovery.adapter.AdapterSticker;
import soldatec.sddatarecovery.adapter.AdapterText;
import soldatec.sddatarecovery.customview.BrushDrawingView;
import soldatec.sddatarecovery.customview.GestureViewLayout;
import soldatec.sddatarecovery.databinding.ActivityEditBinding;
import soldatec.sddatarecovery.listner.AdapterOnClick;
import soldatec.sddatarecovery.listner.AdapterOnFilterClick;
import soldatec.sddatarecovery.listner.AdapterStickerOnClick;
import soldatec.sddatarecovery.listner.BrushViewChangeListener;
import soldatec.sddatarecovery.sticker.ClipArtView;
import soldatec.sddatarecovery.sticker.TextArtView;
import soldatec.sddatarecovery.utils.Constants;

public class EditActivity extends BaseActivity {

    /**
     * Next view id for stickers and text layers; both add paths post-increment it, so ids come out
     * as 0, 1, 2 and so on across both kinds.
     */
    int counter = 0;
    /**
     * Preset frame index from the intent extras; 0 means no preset frame and keeps the frame
     * adapter on its first item.
     */
    int framePosition = 0;
    AdapterMain adapterMain;
    AdapterSticker adapterSticker;
    AdapterClipArt adapterFrame;
    AdapterColor adapterColor;
    AdapterFilter adapterEffect;
    AdapterMain  adapterTextOption;
    AdapterColor adapterBrushColor;
    ActivityEditBinding binding;
    AdapterBrush adapterBrushOption;
    /**
     * Unfiltered source image, still null until a picked or intent image has been decoded; saving
     * and the effect bar check it, and every filter is applied to it rather than to the last
     * filtered result, so effects replace each other instead of stacking.
     */
    private Bitmap gestureImage;
    /**
     * The layer that colour and font choices apply to; they take effect only when it is a
     * TextArtView, otherwise a toast is shown.
     */
    private View selectedView;
    AdapterText adapterText;
    AlertDialog alertDialog;
    Bundle bundle;
    GestureViewLayout gestureViewLayout;
    /**
     * Asset names under frame/onlyframe, indexed by framePosition to load the preset frame.
     */
    private String[] stringList;
    private Target filterTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_edit);
        bundle = getIntent().getExtras();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    /**
     * Returns true for any item, but only the save item does work: it snapshots binding.main first
     * and then refuses to save while no source image is loaded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menusave)
        {
            Glob.finalbit = getbitmap(binding.main);
            if (gestureImage == null)
            {
                Toast.makeText(app, "Select Image First...", Toast.LENGTH_SHORT).show();
            }
            else if (saveImage(Glob.finalbit))
            {
                Intent intent = new Intent(this, ShareActivity.class);

                startActivity(intent);
            }
        }

        return true;
    }

    private Bitmap getbitmap(View view)
    {
        return Constants.createBitmapFromView(view);
    }

    /**
     * Writes the bitmap as a maximum-quality JPEG into Glob.Edit_Folder_name under the external
     * storage root and records the full path in Glob._url. Returns false, after a toast, when any
     * exception is thrown while writing.
     */
    private boolean saveImage(Bitmap bitmap)
    {
        OutputStream fOutputStream = null;
        Log.v("TAG", "saveImageInCache is called");

        File imageFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + Glob.Edit_Folder_name);
        // Creates the folder and any missing parents before the stream is opened, so the first
        // save doesn't fail for lack of a directory.
        imageFile.mkdirs();
        // The name has second resolution, so two saves within the same second target the same file
        // and the later one overwrites it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String filename = timeStamp + ".jpeg";
        File file = new File(imageFile, filename);
        file.renameTo(file);
        Glob._url = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + filename;
        Log.d("cache uri=", "file://"
                + Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + filename);
        try
        {
            fOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();

            // Asks the media scanner to index the new file so gallery apps can list it.
            getApplicationContext().sendBroadcast(
                    new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)));

        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(app, "Could not save the image", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage turns the picker or camera result into one of the three callbacks below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override

            public void onImagePicked(final File file, EasyImage.ImageSource source, int type) {
                Log.e("file", "file : " + file);
                // The picked file becomes the new source image for both the effect thumbnails and
                // the gesture layout; it isn't run through the EXIF rotation that the intent path
                // uses.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                gestureImage = bitmap;
                adapterEffect.setBitmap(bitmap);
                gestureViewLayout.setImage(file);

            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can leave a photo file behind, so it is deleted here.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }

            }
        });

    }

    /**
     * Wires every control; the adapters only look up each other's fields when clicked, so creating
     * them in this order works as long as all exist before the user interacts.
     */
    public void init() {

        // Same flow as the menu save, but it also closes this screen once ShareActivity has been
        // started.
        binding.saveimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glob.finalbit = getbitmap(binding.main);

                if (gestureImage == null) {
                    Toast.makeText(app, "Select Image First...", Toast.LENGTH_SHORT).show();
                } else if (saveImage(Glob.finalbit)) {
                    Intent intent = new Intent(EditActivity.this, ShareActivity.class);
                    startActivity(intent);

                    finish();
                }
            }
        });


        binding.toolbaredit.setTitle(getResources().getString(R.string.app_name));
        binding.toolbaredit.setTitleTextAppearance(activity, R.style.CamptonBookTextAppearance);
        setSupportActionBar(binding.toolbaredit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbaredit.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Loading dialog shown until the intent image is decoded; if there are no extras it is
        // dismissed again right away below.
        alertDialog = new SpotsDialog.Builder().setContext(activity).setMessage("Loading").build();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // Touching the background image passes the clip-art container itself to disable(), and
        // since that container is none of its own children, every sticker and text layer is
        // switched off.
        gestureViewLayout = new GestureViewLayout(activity, null, new GestureViewLayout.OnTouchDisable() {
            @Override
            public void onTouchGestureimage() {
                selectedView = binding.clipArts;
                disable(binding.clipArts);
            }
        });

        binding.addGestureView.addView(gestureViewLayout);

        adapterSticker = new AdapterSticker(activity);
        adapterSticker.onStickerClick(new AdapterStickerOnClick() {
            @Override
            public void onClick(int position, String path) {
                // Each sticker is a ClipArtView inside binding.clipArts, gets the next shared id
                // and becomes the selected layer immediately.
                ClipArtView stickerView = new ClipArtView(activity, binding.clipArts);
                stickerView.setImage(path);
                stickerView.setId(counter++);
                selectedView = stickerView;
                stickerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedView = v;
                        disable(v);
                    }
                });

                binding.clipArts.addView(stickerView);
            }
        });

        // A tap on the gesture area isn't a child of clipArts, so disable() switches off all
        // stickers and texts.
        binding.addGestureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedView = v;
                disable(v);
            }
        });

        adapterBrushColor=new AdapterColor(activity);
        adapterBrushColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String object, boolean add) {
                // Picking a brush colour also turns drawing mode on, so strokes follow without a
                // separate step.
                adapterBrushColor.selectPosition(position);
                binding.brushView.setBrushColor(Color.parseColor(object));
                binding.brushView.setBrushDrawingMode(true);



            }
        });
        adapterBrushColor.selectPosition(0);
        binding.rvBrushColor.setAdapter(adapterBrushColor);

        adapterColor = new AdapterColor(activity);
        // Text colour list: the highlighted text option chooses the target, with 3 for the fill
        // colour, 4 for the stroke and 5 for the shadow, and any other option leaves the text
        // unchanged.
        adapterColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean add) {
                if (selectedView instanceof TextArtView) {
                    int selectPosition = adapterTextOption.getSelectPosition();
                    if (selectPosition == 3) {
                        ((TextArtView) selectedView).setTextColor(Color.parseColor(color));
                    } else if (selectPosition == 4) {
                        ((TextArtView) selectedView).setStrokeColor(Color.parseColor(color));
                    } else if (selectPosition == 5) {
                        ((TextArtView) selectedView).setShadowColor(Color.parseColor(color));
                    }
                } else {
                    Toast.makeText(activity, R.string.select_text_message, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // One seek bar serves three brush settings, and the highlighted brush option chooses which
        // one a progress change updates; it reads adapterBrushOption when called, so that adapter
        // must exist before the first change.
        binding.seekBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int selectPosition = adapterBrushOption.getSelectPosition();
                if (selectPosition == 2) {
                    brushSize = progress;
                    binding.brushView.setBrushSize(brushSize);
                } else if (selectPosition == 3) {
                    brushOpacity = progress;
                    binding.brushView.setOpacity(brushOpacity);
                } else if (selectPosition == 4) {
                    brushErase = progress;
                    binding.brushView.setBrushEraserSize(brushErase);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        adapterBrushOption = new AdapterBrush(activity);
        // Brush bar: 0 closes it, 1 shows colours, 2 to 4 share the seek bar for size, opacity and
        // eraser size, 5 undoes and 6 redoes. Drawing mode is turned on first and only option 0
        // turns it off again.
        adapterBrushOption.onBrushClick(new AdapterOnFilterClick() {
            @Override
            public void onClick(int position, String selected) {
                binding.brushView.setBrushDrawingMode(true);

                switch (position) {
                    case 0:
                        binding.brushView.setBrushDrawingMode(false);
                        // Clears all three bar highlights, brings back the main bar and closes the
                        // brush bar and every sub-panel.
                        adapterMain.selectPosition(-1);
                        adapterTextOption.selectPosition(-1);
                        adapterBrushOption.selectPosition(-1);
                        if (binding.rvMain.getVisibility() == View.GONE) {
                            slideUp(binding.rvMain);
                        }
                        if (binding.rvBrushOption.getVisibility() == View.VISIBLE) {
                            slideDown(binding.rvBrushOption, false);
                        }
                        hideSubPannels();
                        break;
                    case 1:
                        adapterBrushOption.selectPosition(position);
                        adapterBrushOption.selectPosition(position);
                        if (binding.layoutBrushColor.getVisibility() == View.GONE) {
                            slideUp(binding.layoutBrushColor);
                        }
                        if (binding.layoutBrushSeek.getVisibility() == View.VISIBLE) {
                            slideDown(binding.layoutBrushSeek, false);
                        }
                        break;
                    case 2:
                        // setMax runs before setProgress because a SeekBar clamps progress to its
                        // max; for example, an opacity of 255 would be cut to 100 if the old max
                        // were still in place.
                        binding.seekBrush.setMax(100);
                        adapterBrushOption.selectPosition(position);
                        // selectPosition was set just above, so the change this fires reaches the
                        // size branch of the seek listener and reapplies the stored value.
                        binding.seekBrush.setProgress(brushSize);
                        if (binding.layoutBrushColor.getVisibility() == View.VISIBLE) {
                            slideDown(binding.layoutBrushColor, false);
                        }
                        if (binding.layoutBrushSeek.getVisibility() == View.GONE) {
                            slideUp(binding.layoutBrushSeek);
                        }
                        break;
                    case 3:
                        // 255 is the full alpha range, matching the 255 default of brushOpacity.
                        binding.seekBrush.setMax(255);
                        adapterBrushOption.selectPosition(position);
                        binding.seekBrush.setProgress(brushOpacity);
                        if (binding.layoutBrushColor.getVisibility() == View.VISIBLE) {
                            slideDown(binding.layoutBrushColor, false);
                        }
                        if (binding.layoutBrushSeek.getVisibility() == View.GONE) {
                            slideUp(binding.layoutBrushSeek);
                        }
                        break;
                    case 4:
                        binding.seekBrush.setMax(100);
                        adapterBrushOption.selectPosition(position);
                        // Switches the brush to erasing before the stored eraser size is pushed
                        // back through the seek bar.
                        binding.brushView.brushEraser();
                        binding.seekBrush.setProgress(brushErase);
                        if (binding.layoutBrushColor.getVisibility() == View.VISIBLE) {
                            slideDown(binding.layoutBrushColor, false);
                        }
                        if (binding.layoutBrushSeek.getVisibility() == View.GONE) {
                            slideUp(binding.layoutBrushSeek);
                        }
                        break;
                    case 5:
                        binding.brushView.undo();


                        break;
                    case 6:
                        binding.brushView.redo();
                        break;
                }
            }
        });
        // Main bar: 0 opens frames, 1 opens text tools, 2 opens the brush, 3 opens stickers and 4
        // opens effects.
        adapterMain = new AdapterMain(activity, Constants.MAIN, R.array.main, R.array.main);
        adapterTextOption = new AdapterMain(activity, Constants.TEXT, R.array.textOption, R.array.textOption);
        adapterTextOption.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String name, boolean add) {

                // Option 1 adds a text layer rather than opening a panel, so the highlight stays
                // on the previous option.
                if (position != 1) {
                    adapterTextOption.selectPosition(position);
                }
                if (position == 0) {
                    adapterMain.selectPosition(-1);
                    adapterTextOption.selectPosition(-1);
                    if (binding.rvMain.getVisibility() == View.GONE) {
                        slideUp(binding.rvMain);
                    }
                    if (binding.rvTextOption.getVisibility() == View.VISIBLE) {
                        slideDown(binding.rvTextOption, false);
                    }
                    hideSubPannels();
                } else if (position == 1) {
                    addText();
                } else if (position == 2) {
                    if (binding.layoutTextFont.getVisibility() == View.GONE) {
                        slideUp(binding.layoutTextFont);
                    }
                    if (binding.layoutTextColor.getVisibility() == View.VISIBLE) {
                        slideDown(binding.layoutTextColor, false);
                    }
                } else if (position == 3) {
                    if (binding.layoutTextFont.getVisibility() == View.VISIBLE) {
                        slideDown(binding.layoutTextFont, false);
                    }
                    if (binding.layoutTextColor.getVisibility() == View.GONE) {
                        slideUp(binding.layoutTextColor);
                    }
                } else if (position == 4 || position == 5) {
                    if (binding.layoutTextFont.getVisibility() == View.VISIBLE) {
                        slideDown(binding.layoutTextFont, false);
                    }
                    if (binding.layoutTextColor.getVisibility() == View.GONE) {
                        slideUp(binding.layoutTextColor);
                    }
                }
            }

        });
        adapterText = new AdapterText(activity);
        adapterText.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String name, boolean add) {
                if (selectedView instanceof TextArtView) {
                    ((TextArtView) selectedView).setFont(Typeface.createFromAsset(getAssets(), name));
                } else {
                    Toast.makeText(activity, R.string.select_text_message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapterMain.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String name, boolean add) {

                // The effect option is highlighted only after the image check below, so without a
                // source image nothing stays selected.
                if (position != 4) {
                    adapterMain.selectPosition(position);
                }

                if (position == 0) {
                    // rvFrame is shared by frames and stickers, so the frame adapter is put back
                    // each time frames are opened.
                    binding.rvFrame.setAdapter(adapterFrame);
                    if (binding.layoutFrame.getVisibility() == View.GONE) {
                        hideSubPannels();
                        slideUp(binding.layoutFrame);
                    }
                } else if (position == 1) {
                    hideSubPannels();
                    // Opens the text bar with the font option (2) highlighted, together with the
                    // font panel.
                    adapterTextOption.selectPosition(2);
                    if (binding.rvTextOption.getVisibility() == View.GONE) {
                        slideUp(binding.rvTextOption);
                    }
                    if (binding.layoutTextFont.getVisibility() == View.GONE) {
                        slideUp(binding.layoutTextFont);
                    }
                    if (binding.rvMain.getVisibility() == View.VISIBLE) {
                        slideDown(binding.rvMain, false);
                    }

                } else if (position == 2) {
                    hideSubPannels();
                    binding.brushView.setBrushDrawingMode(true);
                    // The brush always starts white with the first colour highlighted, which keeps
                    // the colour list and the actual brush in step.
                    binding.brushView.setBrushColor(Color.WHITE);
                    adapterBrushColor.selectPosition(0);
                    if (binding.rvBrushOption.getVisibility() == View.GONE) {
                        slideUp(binding.rvBrushOption);
                    }
                    adapterBrushOption.selectPosition(1);
                    if (binding.layoutBrushColor.getVisibility() == View.GONE) {
                        slideUp(binding.layoutBrushColor);
                    }
                    if (binding.rvMain.getVisibility() == View.VISIBLE) {
                        slideDown(binding.rvMain, false);
                    }

                } else if (position == 3) {
                    // Puts the sticker adapter into the shared list only when frames or filters
                    // are showing there, so an already-attached sticker adapter is left alone.
                    if (binding.rvFrame.getAdapter() instanceof AdapterClipArt || binding.rvFrame.getAdapter() instanceof AdapterFilter) {
                        binding.rvFrame.setAdapter(adapterSticker);
                    }
                    if (binding.layoutFrame.getVisibility() == View.GONE) {
                        hideSubPannels();
                        slideUp(binding.layoutFrame);
                    }
                }
                else if (position == 4) {
                    if(gestureImage==null)
                    {
                        Toast.makeText(activity, "Please Add Image", Toast.LENGTH_LONG).show();
                        adapterMain.selectPosition(-1);
                    }
                    else {
                        adapterMain.selectPosition(position);
                        if (binding.layoutEffect.getVisibility() == View.GONE) {
                            hideSubPannels();
                            slideUp(binding.layoutEffect);
                        }
                    }
                }

            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            framePosition = extras.getInt(Constants.Photosframepostion);
            try {
                // Lists the bundled frame images so framePosition can index them; on an
                // IOException stringList stays null.
                stringList = getAssets().list("frame/onlyframe");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        adapterFrame = new AdapterClipArt(activity, framePosition);
        adapterFrame.changeSticker("frame");

        Log.d("STRINGSIZE", (stringList == null ? 0 : stringList.length) + " " + framePosition);
        // Index 0 means no preset frame. A positive index depends on stringList having been listed
        // and on framePosition being below its length.
        if (framePosition > 0) {
            Picasso.get().load("file:///android_asset/frame/onlyframe/" + stringList[framePosition]).into(binding.ivFrame);
        }
        // A null path clears the frame image; any other path is loaded into the frame overlay by
        // Picasso.
        adapterFrame.onStickerClick(new AdapterStickerOnClick() {
            @Override
            public void onClick(int position, String path) {
                if (path != null) {
                    Picasso.get().load(path).into(binding.ivFrame);
                } else {
                    binding.ivFrame.setImageBitmap(null);
                }
            }
        });
        // Highlights the preset frame, or the first entry when none was passed.
        if (framePosition > 0) {
            adapterFrame.selectPosition(framePosition);
        } else {
            adapterFrame.selectPosition(0);
        }

        adapterEffect = new AdapterFilter(activity);
        // Each effect thumbnail names a lookup image; once Picasso loads it, applyFilter runs that
        // table over the source image.
        adapterEffect.onStickerClick(new AdapterOnFilterClick() {
            @Override
            public void onClick(final int position, String object) {
                // Picasso holds a Target only weakly, so the field keeps it until the table loads.
                Picasso.get().load(object).into(filterTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        new applyFilter(bitmap, position).execute();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        });
        // Extras mean an image path was passed in, so it is decoded in the background and that
        // task dismisses the loading dialog when done.
        if (extras != null) {
            new setImage().execute();
        } else {

            alertDialog.dismiss();
        }
        binding.brushView.setBrushViewChangeListener(new BrushViewChangeListener() {
            @Override
            public void onStartDrawing() {
                // Starting a stroke switches off every sticker and text layer, because the brush
                // view is not one of the clipArts children.
                disable(binding.brushView);
            }

            @Override
            public void onStopDrawing() {
            }

            @Override
            public void onViewAdd(BrushDrawingView brushDrawingView) {
            }

            @Override
            public void onViewRemoved(BrushDrawingView brushDrawingView) {

            }
        });

        binding.rvEffect.setAdapter(adapterEffect);
        binding.rvFrame.setAdapter(adapterFrame);
        binding.rvFontColor.setAdapter(adapterColor);
        binding.rvTextOption.setAdapter(adapterTextOption);
        binding.rvFontStyle.setAdapter(adapterText);
        binding.rvMain.setAdapter(adapterMain);
        binding.rvBrushOption.setAdapter(adapterBrushOption);
        // All six close buttons share one listener, so each of them resets every bar and hides
        // every sub-panel in the same way.
        binding.ivCloseBrush.setOnClickListener(onCloseListner);
        binding.ivCloseColor.setOnClickListener(onCloseListner);
        binding.ivCloseFont.setOnClickListener(onCloseListner);
        binding.ivCloseFrame.setOnClickListener(onCloseListner);
        binding.ivCloseEffect.setOnClickListener(onCloseListner);
        binding.ivCloseBrushColor.setOnClickListener(onCloseListner);

    }

    @Override
    public void onBackPressed()
    {
        // Leaving asks for confirmation first, and only the positive button closes the screen.
        app.showAlertDialog(this, "Alert", getString(R.string.discard_message), new Application.OnDialogClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                finish();
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });

    }

    /**
     * Slides down whichever of the six sub-panels are visible; the main, text and brush bars
     * themselves are left as they are.
     */
    public void hideSubPannels() {

        if (binding.layoutFrame.getVisibility() == View.VISIBLE) {
            slideDown(binding.layoutFrame, false);
        }
        if (binding.layoutEffect.getVisibility() == View.VISIBLE) {
            slideDown(binding.layoutEffect, false);
        }
        if (binding.layoutBrushSeek.getVisibility() == View.VISIBLE) {
            slideDown(binding.layoutBrushSeek, false);
        }
        if (binding.layoutBrushColor.getVisibility() == View.VISIBLE) {
            slideDown(binding.layoutBrushColor, false);
        }
        if (binding.layoutTextColor.getVisibility() == View.VISIBLE) {
            slideDown(binding.layoutTextColor, false);
        }
        if (binding.layoutTextFont.getVisibility() == View.VISIBLE) {
            slideDown(binding.layoutTextFont, false);
        }
    }

    /**
     * Clears the highlight in the main, brush and text bars, stops brush drawing and hides every
     * sub-panel.
     */
    View.OnClickListener onCloseListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            adapterMain.selectPosition(-1);
            adapterBrushOption.selectPosition(-1);
            adapterTextOption.selectPosition(-1);
            binding.brushView.setBrushDrawingMode(false);
            hideSubPannels();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it isn't left attached to a destroyed window.
        alertDialog.dismiss();
    }


    /**
     * Leaves the given view as it is and calls disableAll() on every other TextArtView or
     * ClipArtView child of clipArts; a view outside that container switches all of them off.
     */
    public void disable(View view) {
        int childCount = binding.clipArts.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.clipArts.getChildAt(i);
            if (view != childAt) {
                if (childAt instanceof TextArtView) {
                    ((TextArtView) childAt).disableAll();
                } else if (childAt instanceof ClipArtView) {
                    ((ClipArtView) childAt).disableAll();
                }
            }
        }
    }

    /**
     * Makes the view visible and translates it from its own height below back to its place over
     * 500 ms. If it hasn't been laid out yet, getHeight() is 0 and there is no travel. Input is
     * blocked while it moves.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // setFillAfter keeps the animation attached, so it is cleared here once the view
                // rests in place.
                view.setAnimation(null);
                view.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * With visiblity true the view slides in from one height above; with false it slides from its
     * place down by its height and is then set GONE. For example, a 200 px panel moves from 0 to
     * 200 px before it disappears.
     */
    public void slideDown(final View view, final boolean visiblity) {
        int fromYDelta = 0;
        int toYDelta = 0;
        if (visiblity) {
            view.setVisibility(View.VISIBLE);
            fromYDelta = -1;
            toYDelta = 0;
        } else {
            fromYDelta = 0;
            toYDelta = 1;
        }
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, fromYDelta * view.getHeight(), toYDelta * view.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The visible case keeps the finished animation attached, and setFillAfter holds
                // the view at its final spot.
                if (!visiblity) {
                    view.setVisibility(View.GONE);
                    view.setAnimation(null);
                }
                view.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Decodes the image whose path arrives in the intent, rotates it upright per EXIF and shows it
     * as the new source image.
     */
    public class setImage extends AsyncTask<Void, Void, Bitmap> {
        Bitmap bmp;
        String imageFile;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Read on the main thread before the background step starts.
            imageFile = getIntent().getStringExtra(Constants.imageUri);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            bmp = BitmapFactory.decodeFile(imageFile);
            try {
                ExifInterface e = new ExifInterface(imageFile);
                int rotation = e.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Log.e(getClass().getSimpleName(), "doInBackground: rotation:" + rotation);
                int rotationInDegrees = exifToDegrees(rotation);
                Matrix matrix = new Matrix();
                // Only a nonzero angle and a decoded bitmap lead to a rotated copy; otherwise the
                // decoded bitmap is used as it is.
                if (rotationInDegrees != 0 && bmp != null) {
                    matrix.preRotate(rotationInDegrees);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
            // Assigned on the background thread, so gestureImage is set before onPostExecute hands
            // the image to the views.
            gestureImage = bmp;
            return gestureImage;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            alertDialog.dismiss();
            // A failed decode skips the view updates, but the loading dialog is still dismissed
            // above.
            if (bitmap != null) {
                adapterEffect.setBitmap(bmp);
                gestureViewLayout.setImage(bitmap, true);
            }
        }
    }

    /**
     * Converts the EXIF orientation tag to a clockwise angle: ROTATE_90 gives 90, ROTATE_180 gives
     * 180, ROTATE_270 gives 270, and normal, mirrored or unknown values give 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Applies a colour effect to the source image on a background thread, showing the loading
     * dialog while it works.
     */
    class applyFilter extends AsyncTask<Void, Void, Bitmap> {
        Bitmap bitmap;
        int pos;
        GPUImage mGPUImage;

        public applyFilter(Bitmap bitmap, int pos) {
            this.bitmap = bitmap;
            this.pos = pos;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            alertDialog.show();
            mGPUImage = new GPUImage(activity);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {

            // The loaded thumbnail image serves as the lookup table for the colour mapping.
            GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
            lookupFilter.setBitmap(bitmap);
            // Position 0 uses a shader pair that copies each texel unchanged, which gives back the
            // unfiltered image.
            if (pos == 0) {
                mGPUImage.setFilter(new GPUImageFilter("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}", "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}"));
            } else {
                mGPUImage.setFilter(lookupFilter);
            }
            // Always filters the untouched source image, not the picture currently on screen.
            mGPUImage.setImage(gestureImage);
            return mGPUImage.getBitmapWithFilterApplied();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (bitmap != null) {
                // Only the displayed picture is replaced; gestureImage keeps the original for the
                // next filter.
                gestureViewLayout.setImage(bitmap, false);
            }

        }
    }

    /**
     * Adds a white text layer with the next shared id and makes it the selected layer, so colour
     * and font choices apply to it right away.
     */
    public void addText() {
        TextArtView textArtView = new TextArtView(activity, binding.clipArts);
        textArtView.setId(counter++);
        textArtView.setTextColor(Color.WHITE);
        textArtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedView = v;
                disable(v);
            }
        });
        selectedView = textArtView;
        binding.clipArts.addView(textArtView);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Renders binding.main into the application's temporary bitmap in the background, then opens
     * ShareActivity marked as coming from this screen with a null image path.
     */
    private class CreateBitmapTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(EditActivity.this, "", "Loading...");
        }

        @Override
        public Void doInBackground(Void... voids) {
            app.setTempBitmap(Constants.createBitmapFromView(binding.main));

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(activity, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Activityes", "editactivity");
            bundle.putString("Image", null);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Stored brush values that the seek bar reloads whenever its option is reopened: eraser size
     * and size share the 0 to 100 range, and opacity uses 0 to 255.
     */
    private int brushErase = 50;
    private int brushOpacity = 255;
    private int brushSize = 25;

}
