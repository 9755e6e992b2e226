/*
 * Refers to a shortcut either by its id or by its slug.
 */
package app.model

sealed class ShortcutRef {
    data class ById(val shortcutId: String) : ShortcutRef()
    data class BySlug(val slug: String) : ShortcutRef()
}
