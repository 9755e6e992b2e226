package app.onboarding

import com.google.android.gms.tasks.Task as i_2
import com.google.android.play.core.review.ReviewInfo

class ReviewInfoListener(
    val owner: AppRatePrompt,
    val onCompleted: (ReviewInfo) -> Unit
) : com.google.android.gms.tasks.OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: i_2<ReviewInfo>) {
        // Only a successful fetch is cached and passed on; a failure calls nothing.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            owner.reviewInfo = reviewInfo
            onCompleted(reviewInfo)
        }
    }
}
