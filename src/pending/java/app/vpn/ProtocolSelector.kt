/*
 * Filters a country group by the protocol from the API's protocol settings, which are read anew on
 * each call.
 */
package app.vpn

import app.bundles.CountryGroup
import app.bundles.filterGroupByProtocol

class ProtocolSelector(val owner: ClusterRepository) : (CountryGroup) -> Any {

    override fun invoke(group: CountryGroup): Any {
        val protocol = owner.api.getProtocolSettings().getProtocol()
        return group.filterGroupByProtocol(protocol)
    }
}
