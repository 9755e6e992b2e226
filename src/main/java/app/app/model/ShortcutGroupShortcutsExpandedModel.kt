/*
 * A shortcut group with its shortcuts, the last selected one, and the previous and current
 * connection states.
 */
package app.model

import app.model.ShortcutWithCluster as Shortcut

data class ShortcutGroupExpandedModel(
    val group: ShortcutGroupModel,
    val lastSelectedShortcut: Shortcut,
    val shortcuts: List<Shortcut>,
    val oldState: ConnectionState2,
    val state: ConnectionState2,
)
