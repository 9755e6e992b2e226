package app.model

import app.api.model.GroupType

/**
 * Maps the shortcut group type to its domain counterpart.
 */
fun ShortcutSource.toLayoutStyle(): GroupType {
    // Exhaustive when: adding a ShortcutSource value stops compilation until it is mapped here.
    return when (this) {
        ShortcutSource.Default -> GroupType.DEFAULT
        ShortcutSource.Picker -> GroupType.PICKER
        ShortcutSource.Streaming -> GroupType.STREAMING
    }
}
