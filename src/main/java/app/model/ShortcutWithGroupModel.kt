/*
 * Pairs a shortcut with its group so both travel as one value.
 */
package app.model

data class ShortcutWithGroup(
    val shortcut: ShortcutV2Model,
    val group: ShortcutGroupModel,
)
