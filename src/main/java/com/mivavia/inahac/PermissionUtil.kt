/*
 * Checks for location permission and asks for it when it is missing. checkLocationPermission
 * returns true at once if fine or coarse location is already granted, or if the device is below
 * API 23. Otherwise it either shows a rationale dialog, whose positive button makes the request,
 * or requests fine and coarse location directly, and in both cases it returns false. The user's
 * answer later reaches the activity's permission result callback with request code 128.
 */
package com.mivavia.inahac

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtil {
    companion object {
        @JvmStatic
        fun checkLocationPermission(context: Context): Boolean {
            val LOCATION_REQUEST = 128
            // A false return only means that a request or a dialog was started; whether permission
            // is granted is reported later, outside this method.
            var permissionGranted = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The cast requires the context to be an Activity; any other Context throws
                    // ClassCastException here. A rationale is shown if the system asks for one for
                    // either permission, and both branches show the same dialog and request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showPermissionRationale(context, "Ijinkan Aplikasi?", "Ijinkan Aplikasi untuk mengakses lokasi Anda.",
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        showPermissionRationale(context, "Ijinkan Aplikasi?", "Ijinkan Aplikasi untuk mengakses lokasi Anda.",
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST)
                    } else {
                        // Fine and coarse are asked together in one request with request code 128.
                        ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST)
                    }
                    permissionGranted = false
                } else {
                    return true
                }
            }
            return permissionGranted
        }

        @JvmStatic
        fun showPermissionRationale(context: Context, title: String, message: String, permission: Array<String>, permission_code: Int) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setCancelable(true)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(android.R.string.yes) { dialog, which -> ActivityCompat.requestPermissions(context as Activity, permission, permission_code) }
            val alert1 = builder.create()
            alert1.show()
        }
    }
}
