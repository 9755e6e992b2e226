/*
 * Lets callers restart the shortcut service through its start method.
 */
package app.connection

import app.vpn.MainViewModel

class ShortcutController(
    private val shortcutService: MainViewModel,
) {
    fun refresh() {
        shortcutService.start()
    }
}
