/*
 * Runs place-name lookups for up to five matches on a lazily built Geocoder using the supported
 * locale, handing results to a LocationGeocodeListener wrapped around the emitter.
 */
package app.vpn

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.prefs.AppState
import app.support.getSupportedLocale

class GeocoderProvider(val context: Context, val cache: AppState) {

    val geocoder = lazy {
        Geocoder(context, getSupportedLocale())
    }


    fun searchLocation(locationQuery: String, emitter: io.reactivex.MaybeEmitter<android.location.Location>) {
        geocoder.value.getFromLocationName(locationQuery, 5, LocationGeocodeListener(emitter))
    }

}
