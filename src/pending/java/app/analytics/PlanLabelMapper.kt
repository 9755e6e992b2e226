/*
 * Turns a profile into a pair of its id and a plan label. Diia verification takes precedence over
 * promo-by-IP, and both take precedence over the subscription type.
 */
package app.analytics

import app.api.model.ProfileApiModel

private object PlanLabelMapper : (ProfileApiModel) -> Pair<String, String> {
    override fun invoke(profile: ProfileApiModel): Pair<String, String> {
        return profile.id to when {
            // A profile that is both Diia-verified and promo-by-IP gets "premium-diia".
            profile.diiaVerified -> "premium-diia"
            profile.promoByIp -> "premium-ip"
            else -> when (profile.type) {
                SubscriptionType.TRIAL -> ""
                SubscriptionType.EXPIRED -> "free"
                SubscriptionType.PAYING -> "premium"
                SubscriptionType.APPSTORE -> "pay-as-you-go"
                SubscriptionType.PROMO -> "premium-promo"
                SubscriptionType.SETAPP -> "setapp"
                SubscriptionType.GUEST -> "guest"
            }
        }
    }
}
