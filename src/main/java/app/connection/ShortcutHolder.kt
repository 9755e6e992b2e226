package app.connection

import app.vpn.MainViewModel

/**
 * Holds the shortcut service so it can be passed around as one value.
 */
class ShortcutHolder(val shortcutService: MainViewModel) {
    /** Starts the speed test (download and upload) through the shortcut service. */
    operator fun invoke() = shortcutService.reconnect()
}
