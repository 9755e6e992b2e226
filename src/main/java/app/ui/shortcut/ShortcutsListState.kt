/*
 * Holds the unchangeable state of the shortcut list: the selected group and shortcut ids, the
 * connection state, search input and active hashtags, and separate picker and nonPicker lists of
 * shortcut items. It also has flags for a search or connection change and for a running ping.
 */
package app.ui.shortcut

import app.model.ConnectionState2
import app.model.OptimalLocationResult

data class ShortcutsListState(
    val selectionGroupId: String = "",
    val selectionId: String = "",
    val connectionState: ConnectionState2 = ConnectionState2.Initial,
    val searchActive: Boolean = false,
    val nonPicker: List<OptimalLocationResult.ShortcutItem> = listOf(),
    val picker: List<OptimalLocationResult.ShortcutItem> = listOf(),
    val inputState: String = "",
    val searchStateChanged: Boolean = false,
    val connectionStateChanged: Boolean = false,
    val sortMode: NodeSortMode = NodeSortMode.Alphabet,
    val activeHashtags: List<Hashtag> = emptyList(),
    val pingIsRunning: Boolean = false,
) {
}
