/*
 * Handles the outcome of the camera permission request for the image picker. When every requested
 * permission is granted, it names a new JPEG file and stores that name on the activity in
 * fileName. It then points a capture intent at the URI the activity builds for that name and
 * starts it under the activity's pickerOption request code. A result with any denial does nothing.
 */
package app.callback;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mivavia.inahac.Activity.ImagePickerActivity;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity pickerActivity;

    public CameraPermissionListener(ImagePickerActivity pickerActivity) {
        this.pickerActivity = pickerActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // The name is the current time in milliseconds followed by .jpg. It is set before the
            // URI is built, so the activity's later result handling and this intent refer to the
            // same file.
            pickerActivity.fileName = System.currentTimeMillis() + ".jpg";
            final Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            final ImagePickerActivity activity = pickerActivity;
            final String fileName = activity.fileName;
            // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera app writes the full
            // image to this URI instead of returning a thumbnail.
            cameraIntent.putExtra("output", activity.createCameraUri(fileName));
            // Starting is skipped when no installed app can handle the capture action, because
            // startActivityForResult would otherwise throw ActivityNotFoundException.
            if (cameraIntent.resolveActivity(pickerActivity.getPackageManager()) != null) {
                final ImagePickerActivity targetActivity = pickerActivity;
                targetActivity.startActivityForResult(cameraIntent, targetActivity.pickerOption);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues straight to the system prompt without showing any rationale of its own.
        permissionToken.continuePermissionRequest();
    }
}
