package app.onboarding

import com.google.android.gms.tasks.Task as i_2

class ReviewInfoListener(
    val owner: AppRatePrompt,
    val onCompleted: (x8.b_2) -> Unit
) : com.google.android.gms.tasks.OnCompleteListener<x8.b_2> {
    override fun a(task: i_2<x8.b_2>) {
        // Only a successful fetch is cached and passed on; a failure calls nothing.
        if (task.p()) {
            val reviewInfo = task.l()
            owner.reviewInfo = reviewInfo
            onCompleted(reviewInfo)
        }
    }
}
