/*
 * Models the chosen-location outcome: no shortcut, or a shortcut item carrying its group, mode,
 * paywall badge and previous and current connection states.
 */
package app.model

import app.model.ShortcutWithCluster as Shortcut

sealed class OptimalLocationResult {
    object NoShortcut : OptimalLocationResult()

    data class ShortcutItem(
        val groupId: String,
        val groupSlug: String,
        val shortcut: Shortcut,
        val mode: ShortcutMode,
        val paywall: Badge = Badge.Yeah,
        val oldState: ConnectionState2 = ConnectionState2.Initial,
        val state: ConnectionState2 = ConnectionState2.Initial
    ) : OptimalLocationResult() {
        /**
         * This constructor keeps the badge at Badge.Yeah and leaves both states Initial.
         */
        constructor(groupId: String, groupSlug: String, group: Shortcut, shortcutMode: ShortcutMode) : this(groupId, groupSlug, group, shortcutMode, Badge.Yeah)
    }
}
