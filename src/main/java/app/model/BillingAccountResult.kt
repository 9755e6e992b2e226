package app.model

/**
 * What the renew-subscription use case answers: the store flavours' results and the states the
 * settings screen routes on (SubscriptionStatusAltHandler reads it as SubscriptionStatusAlt).
 */
sealed class BillingAccountResult {
    object Idle : BillingAccountResult()
    class Linked(val token: String) : BillingAccountResult()
    class Failed : BillingAccountResult()
    object Succeeded : BillingAccountResult()
    object Unknown : BillingAccountResult()
    class Profile(val url: String) : BillingAccountResult()
    sealed class Manage : BillingAccountResult() {
        object Web : Manage()
        class Apple(val url: String) : Manage()
    }
}
