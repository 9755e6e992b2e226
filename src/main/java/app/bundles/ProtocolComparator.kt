/*
 * Orders protocol types ascending by ProtocolUtils.protocolPriority under the given preference and
 * protocol; every element must be a ProtocolType, or the cast throws.
 */
package app.bundles

import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import app.api.model.ProtocolType
import app.api.model.ProtocolUtils

class ProtocolComparator<T>(
    private val cluster: ProtocolPreference,
    private val protocol: ProtocolType
) :
    Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValuesBy(
            o1, o2,
            { ProtocolUtils.protocolPriority(it as ProtocolType, cluster, protocol) })
    }
}
