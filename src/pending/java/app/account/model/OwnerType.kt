package app.account.model

import bf.SupportListCallback

/**
 * Reordering or adding constants changes their ordinals, which follow declaration order.
 */
enum class OwnerType: SupportListCallback {
    USER,
    SUBSCRIPTION
}
