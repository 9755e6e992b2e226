/*
 * Returns the shortcut service's observeVpnState Boolean single unchanged, through the
 * single-subscriber base class.
 */
package app.connection

import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel
import io.reactivex.Single

class ShortcutFlagValue(
    private val shortcutService: MainViewModel
) : SingleSubscriberBase<Boolean>() {

    override fun createSingle(): Single<Boolean> =
        shortcutService.observeVpnState()
}
