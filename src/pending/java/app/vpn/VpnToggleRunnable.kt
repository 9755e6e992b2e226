/*
 * When run, writes the VPN-enabled flag to the profile cache and then commits the cache.
 */
package app.vpn

import io.reactivex.functions.Action as a_2

class VpnToggleRunnable(val owner: ProfileRepositoryImpl, val enabled: Boolean) : a_2 {

    override fun run() {
        owner.cache.setVpnEnabled(enabled)
        owner.cache.commit()
    }
}
