/*
 * Names the two kinds of owner: a user or a subscription.
 */
package app.account.model


enum class OwnerType {
    USER,
    SUBSCRIPTION
}
