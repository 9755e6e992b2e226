/*
 * Geocodes a place-name query into a Maybe of Location, succeeding with the first usable match or
 * completing empty; geocoder failures become an empty result.
 */
package app.vpn

import android.location.Location
import app.async.toLocation
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

class GeocodeEmitter(
    private val locator: GeocoderProvider,
    private val locationQuery: String
) : MaybeOnSubscribe<Location> {
    override fun subscribe(emitter: MaybeEmitter<Location>) {
        val addresses = try {
            locator.geocoder.value.getFromLocationName(locationQuery, 5)
        } catch (_: Throwable) {
            null
        }

        // Of up to five candidates, take the first with both coordinates; a null list or no such
        // match ends in onComplete.
        val address = addresses?.firstOrNull { it.hasLatitude() && it.hasLongitude() }

        if (address != null) {
            emitter.onSuccess(address.toLocation())
        } else {
            emitter.onComplete()
        }
    }
}
