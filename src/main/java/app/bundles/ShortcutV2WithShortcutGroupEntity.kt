/*
 * Pairs one ShortcutV2Entity with one ShortcutGroupEntity as a single value.
 */
package app.bundles

data class ShortcutV2WithShortcutGroupEntity(val shortcut: ShortcutV2Entity, val group: ShortcutGroupEntity)
