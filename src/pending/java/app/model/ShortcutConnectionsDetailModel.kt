package app.model

/**
 * lastSelectedShortcut may be NoShortcut; shortcuts holds only WithShortcut entries.
 */
data class ShortcutConnectionsDetailModel(
    val lastSelectedShortcut: OptimalLocationResult,
    val shortcuts: List<OptimalLocationResult.WithShortcut>,
    val oldState: ConnectionState2,
    val state: ConnectionState2
)
