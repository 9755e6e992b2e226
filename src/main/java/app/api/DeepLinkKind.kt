/*
 * Lists the deep link destinations with fixed numeric codes 0 to 17, which follow the declaration
 * order.
 */
package app.api

/**
 * What a deep link leads to; [code] is the number a resolved link carries (DeepLinkResult2).
 */
enum class DeepLinkKind(val code: Int) {
    /**
     * Codes are set explicitly, so reordering the constants keeps each code; CampaignAttributed
     * uses -1 for no kind.
     */
    DIRECT_PURCHASE(0),
    SPECIAL_OFFER(1),
    PRODUCTS(2),
    PAYMENT_ISSUE(3),
    LOCATION_PERMISSION(4),
    STRIPE_PAYMENT_SUCCESS(5),
    SHORTCUT(6),
    SINGLE_PRODUCT(7),
    OAUTH(8),
    SHORTCUTS(9),
    RATING(10),
    SETTINGS(11),
    DASHBOARD(12),
    SUPPORT(13),
    INTRO_OFFER(14),
    AUTO_LOGIN(15),
    DIIA_LOGIN(16),
    DEBUG_MODE(17)
}
