/*
 * Screen state with optional group details and an optional user-picked shortcut, both null by
 * default.
 */
package app.shortcut.expanded

import app.model.ShortcutGroupExpandedModel
import app.model.ShortcutWithCluster

data class State(
    val details: ShortcutGroupExpandedModel? = null,
    val userSelectedShortcut: ShortcutWithCluster? = null,
)
