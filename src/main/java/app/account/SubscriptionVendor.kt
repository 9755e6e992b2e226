/*
 * Maps each API payment vendor value one to one onto the vendor type the account screen uses.
 */
package app.account

import app.api.model.PaymentVendor

/**
 * The store or service that bills a plan, as the account screen tells them apart.
 */
enum class SubscriptionVendor {
    Unknown,
    Stripe,
    Apple,
    Android,
    Platform,
    Promo,
    Chargebee
}

/**
 * The when has no else branch, so a new PaymentVendor constant stops this from compiling until it
 * is mapped here.
 */
fun PaymentVendor.toVendorType(): SubscriptionVendor = when (this) {
    PaymentVendor.UNKNOWN -> SubscriptionVendor.Unknown
    PaymentVendor.STRIPE -> SubscriptionVendor.Stripe
    PaymentVendor.APPLE -> SubscriptionVendor.Apple
    PaymentVendor.ANDROID -> SubscriptionVendor.Android
    PaymentVendor.PLATFORM -> SubscriptionVendor.Platform
    PaymentVendor.PROMO -> SubscriptionVendor.Promo
    PaymentVendor.CHARGEBEE -> SubscriptionVendor.Chargebee
}
