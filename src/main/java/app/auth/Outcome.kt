package app.auth

/**
 * Result of an auth call: either a success carrying an address and time, or a failure reason.
 */
sealed class Outcome {
    /** Successful completion. */
    data class Success(
        val address: String,
        val timeTaken: Float,
    ) : Outcome()

    /** Failure with its reason. */
    data class Fail(
        val reason: String,
    ) : Outcome()
}
