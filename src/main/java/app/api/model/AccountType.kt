/*
 * The ordinal is the stored id, so inserting or reordering constants shifts stored values.
 */
package app.api.model

/**
 * Plan type of the account, in the order of the stored ids 0..6.
 */
enum class AccountType {
    UNKNOWN,
    FREE,
    SUBSCRIPTION,
    PAY_AS_YOU_GO,
    PROMO,
    SETAPP,
    GUEST
}
