/*
 * Holds the unchangeable state of the shortcut detail screen, which actions swap out through copy
 * on the view model's state flow. A non-null userSortMode takes precedence over sortMode when
 * toggling. Each old* field sits beside its matching search, input or hashtag value.
 */
package app.ui.shortcut

import app.model.OptimalLocationResult
import app.model.ShortcutConnectionsDetailModel as ShortcutData

data class ShortcutDetailState(
    val details: ShortcutData? = null,
    val userSelectedShortcut: OptimalLocationResult = OptimalLocationResult.NoShortcut,
    val searchActive: Boolean = false,
    val oldSearchActive: Boolean = false,
    val inputState: String = "",
    val oldInputState: String = "",
    val userSortMode: NodeSortMode? = null,
    val sortMode: NodeSortMode = NodeSortMode.Alphabet,
    val activeHashtags: List<Hashtag> = emptyList(),
    val oldActiveHashtags: List<Hashtag> = emptyList(),
    val pingIsRunning: Boolean = false,
)
