/*
 * Lists the navigation targets and actions that the shortcut detail screen can be asked to
 * perform.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

/** Commands the shortcut detail view model posts to ShortcutDetailNewFragment. */
enum class ShortcutCommand {
    BACK,
    BILLING,
    BILLING_WEB,
    ACTION_APP,
    ACTION_WEB,
    READ_MORE,
    SUPPORT,
    REPORT,
    DETAIL,
    NODES,
}
