/*
 * Ignores its ReviewInfo; prefetch passes it in so that a fetch only caches the result.
 */
package app.onboarding

object NoOpReviewCallback : (com.google.android.play.core.review.ReviewInfo) -> Unit {
    override fun invoke(reviewInfo: com.google.android.play.core.review.ReviewInfo) {
        // No-op
    }
}
