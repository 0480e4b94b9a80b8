/*
 * Handles the outcome of the permission request that guards picking an existing image. When every
 * permission is granted, it opens the system picker over external image content and waits for the
 * chosen item under the activity's pickerOption request code. Any denial leaves the screen
 * unchanged.
 */
package app.callback;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mivavia.inahac.Activity.ImagePickerActivity;

import java.util.List;

public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity pickerActivity;

    public GalleryPermissionListener(ImagePickerActivity pickerActivity) {
        this.pickerActivity = pickerActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            final ImagePickerActivity activity = pickerActivity;
            // pickerOption is the same request code field the camera path uses, so the activity
            // reads both kinds of result under that code.
            activity.startActivityForResult(galleryIntent, activity.pickerOption);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Lets the system prompt continue without showing a custom rationale first.
        permissionToken.continuePermissionRequest();
    }
}
