package app.onboarding

/**
 * A callback that only fills the cache during prefetch.
 */
object NoOpReviewCallback : (x8.b_2) -> Unit {
    override fun invoke(reviewInfo: x8.b_2) {
        // No-op
    }
}
