package app.model

sealed class OptimalLocationResult {
    object NoShortcut : OptimalLocationResult()

    /**
     * By default the paywall badge is Badge.Yeah, and both oldState and state are Initial.
     */
    data class WithShortcut(
        val groupId: String,
        val groupSlug: String,
        val shortcut: Shortcut,
        val mode: ShortcutMode,
        val paywall: Badge = Badge.Yeah,
        val oldState: ConnectionState2 = ConnectionState2.Initial,
        val state: ConnectionState2 = ConnectionState2.Initial
    ) : OptimalLocationResult()
}
