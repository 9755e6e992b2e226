/*
 * Two-value enum separating one-time purchases from subscriptions; an exhaustive when needs no
 * else.
 */
package app.model

/**
 * Billing type of a product: a one-time purchase or a subscription ("subs").
 */
enum class ProductType {
    InApp,
    Sub
}
