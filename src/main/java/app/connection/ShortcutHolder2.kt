package app.connection

import app.vpn.MainViewModel

/**
 * Holds the main view model as a constructor-supplied dependency.
 */
class ShortcutHolder2(
    val shortcutService: MainViewModel
) {
    /** Stops a running speed test through the shortcut service. */
    operator fun invoke() = shortcutService.stop()
}
