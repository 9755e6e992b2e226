/*
 * Emits the adBlockRate field of each connection-info value from the shortcut service.
 */
package app.connection

import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel

class ShortcutCountValue(
    private val shortcutService: MainViewModel
) : SingleSubscriberBase<Int>() {

    override fun createSingle() = shortcutService.observeConnectionInfo()
        .map { it.adBlockRate }
}
