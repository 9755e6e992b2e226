/*
 * Turns a geocoder Address into a Location with only its latitude and longitude set; AddressMapper
 * offers the same conversion as a plain call.
 */
package app.async

import android.location.Address
import android.location.Location

/** The address's coordinates as a Location (the geocoder listeners hand these on). */
fun Address.toLocation(): Location = Location("geocoder").also {
    it.latitude = latitude
    it.longitude = longitude
}

object AddressMapper {
    fun toLocation(address: Address): Location = address.toLocation()
}
