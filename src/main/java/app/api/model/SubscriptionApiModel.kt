package app.api.model

/**
 * User subscription.
 *
 */
data class SubscriptionApiModel(
    /**
     * Subscription's internal id in uuid format.
     */
    val id: String,
    /**
     * Subscription name.
     */
    val name: String,
    /**
     * Is user has active subscription.
     */
    val hasActiveSubscription: Boolean,
    /**
     * Subscription price.
     */
    val price: Long,
    /**
     * Subscription currency code.
     */
    val currencyCode: String,
    /**
     * Subscription expiration date.
     */
    val expirationDate: Long,
    val graceEndDate: Long,
    /**
     * Next subscription billing date.
     */
    val nextBillingDate: Long,
    /**
     * Subscription item id.
     */
    val sku: String,
    /**
     * Payment vendor.
     */
    val subVendor: PaymentVendor,
)
