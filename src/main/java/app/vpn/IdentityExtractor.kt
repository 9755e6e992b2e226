/*
 * Singleton function that maps a ProfileEntity to its subscriptionActive value; any other input
 * throws ClassCastException.
 */
package app.vpn

import app.bundles.ProfileEntity
import kotlin.jvm.internal.Lambda

object IdentityExtractor : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val t = value as ProfileEntity
        return t.subscriptionActive
    }

}
