/*
 * Gets the current position as a LatLng from the most accurate last-known fix among the enabled
 * providers. When no fix is found it recurses while `attempts` is below `maxAttempts`. `attempts`
 * only ever grows, so the budget of three calls is spent across the whole life of one instance,
 * not per request.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng

class LocationHelper(
    private val activity: Activity
) {
    /**
     * Example: the first call makes this 1. With no fix it recurses to 2, and then 3, and at 3 it
     * stops recursing. Every later call on this instance gets no retry.
     */
    private var attempts: Int = 0
    private var maxAttempts = 3
    private var locationManager: LocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun getCurrentLatLng(): LatLng? {
        attempts++
        var netStatus = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        return if(netStatus) {
            val bestLoc = this.getBestLocation()
            if(bestLoc != null) {
                LatLng(bestLoc.latitude, bestLoc.longitude)
            } else {
                // Retry while attempts remain; the retry's result is not used
                if(this.attempts < this.maxAttempts) this.getCurrentLatLng()
                // After the retry a fresh lookup runs here, so a fix that arrived meanwhile is
                // still returned.
                val loc = this.getBestLocation()
                if(loc != null) LatLng(loc.latitude, loc.longitude) else null
            }
        } else {
            val platformLoc = this.getBestLocation()
            if(platformLoc != null) LatLng(platformLoc.latitude, platformLoc.longitude) else {
                // Without GPS, a missing fix returns null after the retry, with no second lookup.
                if(this.attempts < this.maxAttempts) this.getCurrentLatLng()
                null
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun getBestLocation(): Location? {
        // This fetches its own LocationManager instead of using the field.
        val lm: LocationManager = activity
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Only enabled providers are checked.
        val matchingProviders: List<String> = lm.getProviders(true)
        var bestLocation: Location? = null

        for (provider in matchingProviders) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) bestLocation = null

            // Providers with no cached fix are skipped.
            val location = lm.getLastKnownLocation(provider) ?: continue
            // A smaller accuracy value is a tighter radius, so a 12 m fix replaces a 40 m one.
            if (bestLocation == null || location.accuracy < bestLocation.accuracy)
                bestLocation = location
        }

        return bestLocation
    }
}
