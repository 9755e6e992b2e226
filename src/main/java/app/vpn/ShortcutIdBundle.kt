/*
 * Data class of group, shortcut and node ids; nodeId may be omitted.
 */
package app.vpn

data class ShortcutIdBundle(val shortcutGroupId: String, val shortcutId: String, val nodeId: String = "")
