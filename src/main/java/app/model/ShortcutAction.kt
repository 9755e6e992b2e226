/*
 * Shortcut commands: stopped, idle, or connect to a given shortcut id.
 */
package app.model

sealed class ShortcutAction {
    object Stopped : ShortcutAction()
    object Idle : ShortcutAction()
    data class Connect(val shortcutId: String) : ShortcutAction()
}
