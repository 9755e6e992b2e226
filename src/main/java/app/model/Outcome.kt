/*
 * Success with a Float time, or a timeout or cancellation failure.
 */
package app.model

sealed class Outcome {
    data class Yay(val time: Float) : Outcome()

    sealed class Failure : Outcome() {
        object TimedOut : Failure()
        object Cancelled : Failure()
    }
}
