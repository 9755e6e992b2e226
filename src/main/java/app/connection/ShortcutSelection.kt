/*
 * Pairs a chosen shortcut item with the source of that selection.
 */
package app.connection

import app.model.OptimalLocationResult.ShortcutItem

data class ShortcutSelection(val shortcutConnection: ShortcutItem, val selectionSource: SelectionSource)
