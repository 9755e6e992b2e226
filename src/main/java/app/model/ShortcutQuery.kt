/*
 * Selects a shortcut either by default or by shortcut and city slug.
 */
package app.model

sealed class ShortcutQuery {

    object Default : ShortcutQuery()

    data class BySlug(
        val shortcutSlug: String,
        val citySlug: String
    ) : ShortcutQuery()
}
