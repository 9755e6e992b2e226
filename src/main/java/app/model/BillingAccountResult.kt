/*
 * Sealed result of the renew-subscription action, shaped like AccountActionResult but a distinct
 * type.
 */
package app.model

/**
 * What the renew-subscription use case answers (SubscriptionStatusAltHandler reads it as
 * SubscriptionStatusAlt): the profile link for web vendors, the store's page for Android, a
 * failure for no vendor, else Idle.
 */
sealed class BillingAccountResult {
    object Idle : BillingAccountResult()
    /**
     * Unlike Idle and Unknown this is a class, so its instances are not equal; test it with is.
     */
    class Failed : BillingAccountResult()
    object Unknown : BillingAccountResult()
    class Profile(val url: String) : BillingAccountResult()
    sealed class Manage : BillingAccountResult() {
        object Web : Manage()
        class Apple(val url: String) : Manage()
    }
}
