/*
 * Immutable list state holding a selection, a connection state, a shortcut list and a changed
 * flag, with defaults for an initial, empty list.
 */
package app.shortcut.expanded

import app.model.ConnectionState2
import app.model.ShortcutV2Model

data class ShortcutsListStateExpanded(
    val selection: String = "",
    val connectionState: ConnectionState2 = ConnectionState2.Initial,
    val shortcuts: List<ShortcutV2Model> = emptyList(),
    val connectionStateChanged: Boolean = false,
)
