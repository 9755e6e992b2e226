/*
 * Period units in increasing length, with UNKNOWN first at ordinal 0.
 */
package app.api.model

/**
 * The unit of an offer's subscription period.
 */
enum class SubscriptionPeriod {
    UNKNOWN,
    DAY,
    WEEK,
    MONTH,
    YEAR
}
