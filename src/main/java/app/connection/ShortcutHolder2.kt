package app.connection

import app.vpn.MainViewModel

/**
 * Holds the main view model as a constructor-supplied dependency.
 */
class ShortcutHolder2(
    val shortcutService: MainViewModel
)
