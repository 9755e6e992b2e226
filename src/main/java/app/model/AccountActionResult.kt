package app.model

/**
 * What the manage-subscription use case answers: the store flavours' results and the states the
 * settings screen routes on (SubscriptionStatusHandler reads it as SubscriptionStatus).
 */
sealed class AccountActionResult {
    object Idle : AccountActionResult()
    class Linked(val token: String) : AccountActionResult()
    class Failed : AccountActionResult()
    object Succeeded : AccountActionResult()
    object Unknown : AccountActionResult()
    class Profile(val url: String) : AccountActionResult()
    sealed class Manage : AccountActionResult() {
        object Web : Manage()
        class Apple(val url: String) : Manage()
    }
}
