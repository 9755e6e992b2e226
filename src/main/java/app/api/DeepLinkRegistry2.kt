/*
 * Declares the fixed set of deep link templates that incoming links are matched against: a
 * custom-scheme app set and an https web set, each pattern paired with a DeepLinkKind and, for
 * most, a navigation destination. Both lists go to the DeepLinkRegistry constructor, app routes
 * first, along with an empty hash set. DeepLinkRouter.parseDeepLink looks a parsed link up in this
 * registry and copies the matched template's kind code and destinationId into a DeepLinkResult2.
 * Editing a template here therefore changes which kind and screen a link resolves to.
 */
package app.api

import com.dorbevan.clearvpn.android.R

/**
 * The superclass receives one concatenated list of 27 templates, the 16 app routes followed by the
 * 11 web routes, and the empty set as it stands. Superclass constructor arguments are evaluated
 * before this class has any instance state, so the lists have to come from the companion object
 * rather than from instance properties.
 */
class DeepLinkRegistry2 : DeepLinkRegistry(
    appRoutes + webRoutes,
        hashSetOf()
) {
    /**
     * Holding the route lists in the companion makes them available while the superclass
     * constructor runs, and lets other code read them without building a registry.
     */
    companion object {
        /**
         * Https routes for links opened from the web. Each path mirrors one of the app routes, but
         * there are no web forms of the auth, support, register, debug or login-success links, so
         * those kinds can only arrive through the custom scheme. parseDeepLink starts args from
         * the template's parameters for the link and then copies every query parameter in by its
         * own name, overwriting and logging a debug message on a clash. For example,
         * ?utm_source=mail puts args["utm_source"] = "mail", even though the template writes
         * {source}.
         */
        val webRoutes: List<DeepLinkTemplate> = listOf(
                DeepLinkTemplate(
                        "https://tunnel.example/purchase-direct?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        kind = DeepLinkKind.DIRECT_PURCHASE
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/offer?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.offerFragment,
                        kind = DeepLinkKind.SPECIAL_OFFER
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/intro_offer?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.introProductFragment,
                        kind = DeepLinkKind.INTRO_OFFER
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/plans?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.productsNewFragment,
                        kind = DeepLinkKind.PRODUCTS
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/single_product?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.productFragment,
                        kind = DeepLinkKind.SINGLE_PRODUCT
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/payment-issue",
                        destinationId = R.id.billingRetryFragment,
                        kind = DeepLinkKind.PAYMENT_ISSUE
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/payment_succeeded",
                        destinationId = R.id.thankYouFragment,
                        kind = DeepLinkKind.STRIPE_PAYMENT_SUCCESS
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/shortcuts/{slug}?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.shortcutDetailFragment,
                        kind = DeepLinkKind.SHORTCUT
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/shortcuts?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.mainFragment,
                        kind = DeepLinkKind.SHORTCUTS
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/rating?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.appRateFragment,
                        kind = DeepLinkKind.RATING
                ),
                DeepLinkTemplate(
                        "https://tunnel.example/settings?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.settingsFragment,
                        kind = DeepLinkKind.SETTINGS
                ),
        )

        /**
         * Custom-scheme routes. The direct purchase, auth, support, register and login-success
         * entries are built without a destinationId. Once privacy is agreed,
         * DeepLinkRouter.buildOutcome turns the OAUTH, AUTO_LOGIN and DEBUG_MODE kinds into a
         * Redirect event rather than Navigate. hasPendingAuthLink checks a cached result for OAUTH
         * or AUTO_LOGIN, and the auth and register links here are the only templates carrying
         * those two kinds.
         */
        val appRoutes = listOf(
                DeepLinkTemplate(
                        "tunnelapp://go/purchase-direct?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        kind = DeepLinkKind.DIRECT_PURCHASE
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/offer?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.offerFragment,
                        kind = DeepLinkKind.SPECIAL_OFFER
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/intro_offer?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.introProductFragment,
                        kind = DeepLinkKind.INTRO_OFFER
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/plans?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.productsNewFragment,
                        kind = DeepLinkKind.PRODUCTS
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/single_product?product={sku}&utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.productFragment,
                        kind = DeepLinkKind.SINGLE_PRODUCT
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/payment-issue",
                        destinationId = R.id.billingRetryFragment,
                        kind = DeepLinkKind.PAYMENT_ISSUE
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/payment_succeeded",
                        destinationId = R.id.thankYouFragment,
                        kind = DeepLinkKind.STRIPE_PAYMENT_SUCCESS
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/shortcuts/{slug}?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.shortcutDetailFragment,
                        kind = DeepLinkKind.SHORTCUT

                ),
                DeepLinkTemplate(
                        "tunnelapp://go/auth?otc={otc}&access_token={access_token}&refresh_token={refresh_token}",
                        kind = DeepLinkKind.OAUTH
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/shortcuts?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.mainFragment,
                        kind = DeepLinkKind.SHORTCUTS
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/rating?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.appRateFragment,
                        kind = DeepLinkKind.RATING
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/settings?utm_source={source}&utm_medium={medium}&utm_campaign={campaign}",
                        destinationId = R.id.settingsFragment,
                        kind = DeepLinkKind.SETTINGS
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/support",
                        kind = DeepLinkKind.SUPPORT
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/register?permanent_token={token}",
                        kind = DeepLinkKind.AUTO_LOGIN
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/diia-success",
                        kind = DeepLinkKind.DIIA_LOGIN
                ),
                DeepLinkTemplate(
                        "tunnelapp://go/debug?action={action}",
                        destinationId = R.id.debugSettingsFragment,
                        kind = DeepLinkKind.DEBUG_MODE
                )
        )
    }
}
