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
        val oldState: ConnectionState = ConnectionState.Initial,
        val state: ConnectionState = ConnectionState.Initial
    ) : OptimalLocationResult()
}
