package app.model

/**
 * lastSelectedShortcut may be NoShortcut; shortcuts holds only ShortcutItem entries.
 */
data class ShortcutConnectionsDetailModel(
    val lastSelectedShortcut: OptimalLocationResult,
    val shortcuts: List<OptimalLocationResult.ShortcutItem>,
    val oldState: ConnectionState2,
    val state: ConnectionState2
)
