package app.connection

import app.model.ShortcutItem

data class ShortcutSelection(val shortcutConnection: ShortcutItem.Connection, val selectionSource: SelectionSource)
