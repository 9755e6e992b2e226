/*
 * The ordinal is the stored id: ACTIVE is 2 and TRIAL is 7, so reordering changes stored meanings.
 */
package app.api.model

/**
 * State of the account's subscription, in the order of the stored ids 0..7.
 */
enum class SubscriptionState {
    UNKNOWN,
    NEW_ACC,
    ACTIVE,
    CANCELLED,
    EXPIRED,
    BILLING_RETRY,
    GRACE,
    TRIAL
}
