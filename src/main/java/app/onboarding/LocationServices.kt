/*
 * Returns false when the system has no LocationManager to give. Otherwise the androidx compat
 * helper decides, which also covers API levels that lack LocationManager.isLocationEnabled.
 */
package app.onboarding

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Whether the device's location services are switched on (Wi-Fi SSIDs are only readable then). */
fun Context.hasLocationServicesOn(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
    return LocationManagerCompat.isLocationEnabled(locationManager)
}
