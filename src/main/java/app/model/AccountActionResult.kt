/*
 * Sealed result of the manage-subscription action; only the cases that open a page carry a URL.
 */
package app.model

/**
 * What the manage-subscription use case answers (SubscriptionStatusHandler reads it as
 * SubscriptionStatus): the profile link for web vendors, the store's page for Android, a failure
 * for no vendor, else Idle.
 */
sealed class AccountActionResult {
    object Idle : AccountActionResult()
    /**
     * A class rather than an object, so two Failed values are never equal; match it with is.
     */
    class Failed : AccountActionResult()
    object Unknown : AccountActionResult()
    class Profile(val url: String) : AccountActionResult()
    sealed class Manage : AccountActionResult() {
        object Web : Manage()
        class Apple(val url: String) : Manage()
    }
}
