/*
 * Runs an image pick-and-crop flow and hands the cropped image's Uri back to the caller. onCreate
 * fills the crop settings from the "params" PickerImageParams extra. It then asks Dexter for
 * camera and storage permissions and hands off to CameraPermissionListener when pickerOption is 2,
 * or to GalleryPermissionListener otherwise. Results come back through onActivityResult: a camera
 * result rebuilds the capture Uri from fileName, a gallery result takes the returned data Uri, and
 * both go to startCrop, which opens UCropActivity. A crop result with data is returned as the
 * "path" extra; the other branches that finish end in finishWithCancel.
 */
package com.mivavia.inahac.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.mivavia.inahac.Model.Object.PickerImageParams;
import com.mivavia.inahac.R;
import com.yalantis.ucrop.UCropActivity;

import app.callback.CameraPermissionListener;
import app.callback.GalleryPermissionListener;
import app.locale.LocaleActivity;

import java.io.File;
import java.util.Objects;

public final class ImagePickerActivity extends LocaleActivity {
    /**
     * The default ratio is 3:2, and uCrop receives it only when lockAspectRatio is true.
     */
    public int aspectRatioX = 3;
    public int aspectRatioY = 2;
    public boolean lockAspectRatio;

    /**
     * These size limits reach uCrop only when limitMaxSize is true.
     */
    public int maxWidth = 1080;
    public int maxHeight = 1080;
    public boolean limitMaxSize;

    /**
     * Passed to uCrop as the compression quality for the WEBP output.
     */
    public int compressionQuality = 80;
    /**
     * Name of the camera capture file; a successful camera result calls requireNonNull on it, so
     * it must come from params.filename.
     */
    public String fileName;

    public PickerImageParams params;

    /**
     * The value 2 selects the camera permission listener and any other value selects the gallery
     * one. The default holds only when params is null.
     */
    public int pickerOption = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        Intent i = getIntent();
        // With no intent, an alert is shown and the method returns before any params are read or
        // permissions are requested.
        if (i == null) {
            String msg = getString(R.string.app_failed_data_not_satisfact_try);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
            builder.setMessage(msg).setCancelable(false)
                    .setNegativeButton("Ok", (dialog, which) -> dialog.dismiss());
            builder.create().show();
            return;
        }
        PickerImageParams extra = i.getParcelableExtra("params");
        // A missing extra leaves params unchanged, so all field defaults stay.
        if (extra != null) params = extra;

        if (params != null) {
            PickerImageParams it = params;
            // When params is present it must carry imagePickerOption; otherwise requireNonNull
            // throws here.
            pickerOption = Objects.requireNonNull(it.imagePickerOption);

            // Each nullable field replaces its default only when set, so partial params keep the
            // remaining defaults.
            if (it.lockAspectRatio != null) lockAspectRatio = it.lockAspectRatio;

            if (it.setBitmapMaxWidthHeight != null) limitMaxSize = it.setBitmapMaxWidthHeight;

            if (it.aspectRatioX != null) aspectRatioX = it.aspectRatioX.intValue();

            if (it.aspectRatioY != null) aspectRatioY = it.aspectRatioY.intValue();

            if (it.maxWidth != null) maxWidth = it.maxWidth.intValue();

            if (it.maxHeight != null) maxHeight = it.maxHeight.intValue();

            if (it.compressionQuality != null) compressionQuality = it.compressionQuality.intValue();

            if (it.filename != null) fileName = it.filename;
        }

        // Both branches request the same two permissions; only the listener differs.
        if (pickerOption == 2) {
            Dexter.withContext(this).withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new CameraPermissionListener(this)).check();
        } else {
            Dexter.withContext(this).withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new GalleryPermissionListener(this)).check();
        }


    }

    /**
     * An empty intent is sent with RESULT_CANCELED, so the caller always gets a non-null result
     * intent.
     */
    public final void finishWithCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the camera, 3 is the gallery and 69 is the crop started by startCrop; 96
        // and unknown codes cancel.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera returns no data, so the Uri is rebuilt from fileName through
                    // createCameraUri. It points at the photo only when the capture used the same
                    // name.
                    String fn = Objects.requireNonNull(fileName);
                    Uri uri = createCameraUri(fn);
                    startCrop(uri);
                } else finishWithCancel(); // user cancels
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startCrop(uri);
                        }
                    }
                } else finishWithCancel(); // user cancels
                break;
            case 69:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        finishWithCancel();
                    } else {
                        // uCrop's output Uri is forwarded to the caller under "path".
                        Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("path", resultUri);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                } else finishWithCancel();
                break;
            case 96:
                finishWithCancel();
                break;
            default:
                finishWithCancel();
                break;
        }
    }

    /**
     * The file lives in a "camera" folder under external cache and is exposed through the
     * "<package>.provider" FileProvider authority. FileProvider throws unless that authority's
     * configured paths cover this folder.
     */
    public final Uri createCameraUri(String fileNameExtra) {
        File directory = new File(getExternalCacheDir(), "camera");
        if (!directory.exists()) directory.mkdirs();
        File image = new File(directory, fileNameExtra);
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", image);
    }

    /**
     * Names the crop output after the source's DISPLAY_NAME in internal cache, so cropping two
     * files with the same name overwrites the earlier output.
     */
    public final void startCrop(Uri uri) {
        File cacheDir = getCacheDir();
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        String displayName;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            displayName = cursor.getString(columnIndex);
            cursor.close();
        } else {
            displayName = null;
        }
        // getName keeps only the last path segment; requireNonNull throws when the query gave no
        // cursor or a null name.
        String outputName = new File(Objects.requireNonNull(displayName)).getName();
        Uri destinationUri = Uri.fromFile(new File(cacheDir, outputName));

        Bundle options = new Bundle();
        options.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.WEBP.name());

        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(this, R.color.colorPrimary));

        // Without the lock, no aspect-ratio keys are put in the options.
        if (lockAspectRatio) {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", (float) aspectRatioX);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", (float) aspectRatioY);
        }
        if (limitMaxSize) {
            options.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            options.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        // The options share one extras bundle with the input and output Uris, because uCrop reads
        // all of them from the intent.
        bundle.putAll(options);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        // The crop result returns to onActivityResult under code 69.
        startActivityForResult(intent, 69);
    }
}
