/*
 * The ordinal is the stored id: STRIPE is 1 and CHARGEBEE is 6.
 */
package app.api.model

/**
 * Store or service that bills the subscription, in the order of the stored ids 0..6.
 */
enum class PaymentVendor {
    UNKNOWN,
    STRIPE,
    APPLE,
    ANDROID,
    PLATFORM,
    PROMO,
    CHARGEBEE
}
