/*
 * Declared from Unknown through Poor up to Good, and ordinal follows that order.
 */
package app.model

/**
 * Security of the current network, from the protection kind the network monitor reports.
 */
enum class ProtectionRate {
    Unknown,
    Poor,
    Weak,
    Basic,
    Good
}
