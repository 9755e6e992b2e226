/*
 * Bridges the Geocoder's asynchronous result into an RxJava Maybe: the first address with both
 * latitude and longitude is emitted as a Location, and otherwise the Maybe completes empty.
 */
package app.vpn

import android.location.Address
import android.location.Geocoder
import android.location.Location
import app.async.AddressMapper

class LocationGeocodeListener(private val callback: io.reactivex.MaybeEmitter<Location>) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        // First address that carries both coordinates
        val address = addresses.firstOrNull { it.hasLatitude() && it.hasLongitude() }
        if (address != null) {
            callback.onSuccess(AddressMapper.toLocation(address))
        } else {
            callback.onComplete()
        }
    }

    override fun onError(errorMessage: String?) {
        // Geocoder errors also complete the Maybe empty, so subscribers cannot tell a failure from
        // a lookup with no match.
        callback.onComplete()
    }
}
