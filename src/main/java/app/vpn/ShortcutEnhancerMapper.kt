/*
 * Produces a copy of a shortcut bundle that keeps every field except enhancers. That value is
 * chosen from a boolean input, the group type, the shortcut slug and the web and shield switches
 * read from the source's cache.
 */
package app.vpn

import app.api.model.GroupType

class ShortcutEnhancerMapper(
    private val source: ServerListSource,
    private val shortcut: ShortcutConnectionBundle
) : Function1<Boolean, ShortcutConnectionBundle> {
    /**
     * A false input always yields Enhancers.Default, whatever the group or the settings.
     */
    override fun invoke(it: Boolean): ShortcutConnectionBundle =
        ShortcutConnectionBundle(
            groupId = shortcut.groupId,
            groupSlug = shortcut.groupSlug,
            groupType = shortcut.groupType,
            shortcutId = shortcut.shortcutId,
            shortcutSlug = shortcut.shortcutSlug,
            shortcutTitle = shortcut.shortcutTitle,
            nodeId = shortcut.nodeId,
            nodeCountryCode = shortcut.nodeCountryCode,
            nodeAddress = shortcut.nodeAddress,
            nodePort = shortcut.nodePort,
            nodeProtocolType = shortcut.nodeProtocolType,
            nodeSlug = shortcut.nodeSlug,
            nodePing = shortcut.nodePing,
            successfulMessage = shortcut.successfulMessage,
            ctaConnecting = shortcut.ctaConnecting,
            ctaConnected = shortcut.ctaConnected,
            premium = shortcut.premium,
            enhancers = if (!it) {
                Enhancers.Default
            } else {
                // && binds tighter than ||, so this means streaming, or neither switch enabled;
                // streaming groups never get enhancers.
                if (shortcut.groupType == GroupType.STREAMING || !source.cache.isEnhancersWebEnabled() && !source.cache.isEnhancersShieldEnabled()) {
                    Enhancers.Default
                } else {
                    // The named slug forces Full whenever at least one switch is on. Example: not
                    // streaming, web on, shield off, other slug gives ClearWeb; web off, shield on
                    // gives ClearShield.
                    if (shortcut.shortcutSlug == "c-secure-browsing-top-protected" || source.cache.isEnhancersWebEnabled() && source.cache.isEnhancersShieldEnabled()) Enhancers.Full
                    else if (source.cache.isEnhancersShieldEnabled()) Enhancers.ClearShield
                    else Enhancers.ClearWeb
                }
            }
        )
}
