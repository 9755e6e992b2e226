/*
 * When run, writes the VPN-enabled flag to the profile cache without committing it.
 */
package app.vpn

import io.reactivex.functions.Action as a_2

class VpnStartRunnable(val owner: ProfileRepositoryImpl, val enabled: Boolean) : a_2 {

    override fun run() {
        owner.cache.setVpnEnabled(enabled)
    }
}
