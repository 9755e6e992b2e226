/*
 * Wraps a non-null Location in the app's Optional type, one call per location.
 */
package app.vpn

import android.location.Location

object LocationMapper : (Location) -> Optional<Location> {

    override fun invoke(location: Location): Optional<Location> =
        Optional(location)
}
