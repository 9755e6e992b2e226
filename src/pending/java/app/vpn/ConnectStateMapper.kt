package app.vpn

import app.adapters.ConnectMapper
import app.auth.StringOrBoolMapper

class ConnectStateMapper(val owner: ServerListSource) : (ShortcutConnectionBundle) -> Any {

    /**
     * Reads the stored connect state; if the source completes empty, false is used so the shortcut
     * mapping still runs.
     */
    override fun invoke(shortcutBundle: ShortcutConnectionBundle): Any =
        owner.api.loadConnectState().map(StringOrBoolMapper(FlagMapper, 1))
            .defaultIfEmpty(false).map(ConnectMapper(ShortcutEnhancerMapper(owner, shortcutBundle), 1))
}
