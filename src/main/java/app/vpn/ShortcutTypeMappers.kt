/*
 * Maps each shortcut source to its stored group type, one to one. Because the when is an
 * expression, it must stay exhaustive, so a new source fails to compile here until it is mapped.
 */
package app.vpn

import app.api.model.GroupType
import app.model.ShortcutSource

object ShortcutTypeMappers {
    /** The stored group type of a shortcut kind (the reverse of GroupType.toProtocol). */
    fun toLayoutStyle(source: ShortcutSource): GroupType = when (source) {
        ShortcutSource.Default -> GroupType.DEFAULT
        ShortcutSource.Picker -> GroupType.PICKER
        ShortcutSource.Streaming -> GroupType.STREAMING
    }
}
