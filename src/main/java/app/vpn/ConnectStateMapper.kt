package app.vpn


class ConnectStateMapper(val owner: ServerListSource) : (ShortcutConnectionBundle) -> Any {

    /**
     * Reads whether the account may use enhancers; if the source completes empty, false is used so
     * the shortcut mapping still runs.
     */
    override fun invoke(shortcutBundle: ShortcutConnectionBundle): Any =
        io.reactivex.Maybe.fromCallable { owner.cache.isUserPremium() }
            .defaultIfEmpty(false).map(ShortcutEnhancerMapper(owner, shortcutBundle))
}
