/*
 * Completion listener for a review-info request. On success it caches the ReviewInfo on the owning
 * AppRatePrompt before passing it to onCompleted. On failure it does nothing.
 */
package app.onboarding

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewInfoListener(
    val owner: AppRatePrompt,
    val onCompleted: (ReviewInfo) -> Unit
) : com.google.android.gms.tasks.OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            owner.reviewInfo = reviewInfo
            onCompleted(reviewInfo)
        }
    }
}
