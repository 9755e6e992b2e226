/*
 * Maps a protection state and two banner flags to an EnhancerBannerStyle: a disabled banner is
 * inactive, an unavailable state or hidden banner is basic, and otherwise the number of enabled
 * features picks basic, medium or advanced.
 */
package app.model

public fun ProtectionState2.resolveProtectionState(
    isBannerEnabled: Boolean,
    isBannerHidden: Boolean
): EnhancerBannerStyle {
    return when {
        !isBannerEnabled -> EnhancerBannerStyle.InactiveStyle
        (this == ProtectionState2.UnavailableState) || isBannerHidden -> EnhancerBannerStyle.BasicStyle
        else -> {
            // The cast holds because ProtectionState2 has only UnavailableState and
            // ConfigurableState as direct subtypes, and UnavailableState is handled above.
            val configurable = this as ProtectionState2.ConfigurableState
            when {
                configurable.clearWebEnabled && configurable.clearShieldEnabled -> EnhancerBannerStyle.AdvancedStyle
                !configurable.clearWebEnabled && !configurable.clearShieldEnabled -> EnhancerBannerStyle.BasicStyle

                else -> {
                    // With exactly one feature on, the medium style names the feature that is
                    // enabled.
                    val enabledFeature = if (configurable.clearShieldEnabled) ProtectionFeature.ClearShield else ProtectionFeature.ClearWeb
                    EnhancerBannerStyle.MediumStyle(enabledFeature)
                }
            }
        }
    }
}
