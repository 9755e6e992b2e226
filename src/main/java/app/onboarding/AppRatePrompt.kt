/*
 * Drives the Play in-app review. A ReviewManager is made lazily, a ReviewInfo is requested and
 * cached on this object through ReviewInfoListener, and launching attaches AppRateCompleteListener
 * so that completeFunc runs when the flow's task completes. Callers either prefetch early and
 * launch later with the cached ReviewInfo, or have launchReviewFlow fetch first. When no
 * ReviewInfo is available at launch, fallbackFunc is called instead.
 */
package app.onboarding

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task

class AppRatePrompt(val context: Context) : AppRateController {
    var reviewInfo: ReviewInfo? = null
    var fallbackFunc: (() -> Unit)? = null
    var completeFunc: (() -> Unit)? = null
    /**
     * Built on first access to value, from applicationContext when it is non-null and otherwise
     * from the given context.
     */
    val managerLazy: Lazy<ReviewManager> = lazy { ReviewManagerFactory.create(context.applicationContext ?: context) }

    override fun reset() {
        reviewInfo = null
        fallbackFunc = null
    }

    override fun prefetch() {
        fetchReviewInfo(NoOpReviewCallback)
    }

    override fun launchReviewFlow(
        fragment: Fragment,
        fetchFirst: Boolean,
        fallbackFunc: () -> Unit,
        completeFunc: () -> Unit
    ) {
        // Both callbacks are stored on the object because launchReview and AppRateCompleteListener
        // read them later, after async steps.
        this.fallbackFunc = fallbackFunc
        this.completeFunc = completeFunc

        // With fetchFirst, the launch waits for a fresh request; ReviewInfoListener passes on only
        // successful results, so a failed request leads to neither a launch nor the fallback.
        if (fetchFirst) {
            fetchReviewInfo {
                launchReview(fragment.requireActivity(), it)
            }
        } else {
            // Uses the reviewInfo cached by an earlier prefetch; if none has arrived yet it is
            // null and launchReview falls back.
            launchReview(fragment.requireActivity(), reviewInfo)
        }
    }

    fun launchReview(activity: FragmentActivity, reviewInfo: ReviewInfo?) {
        if (reviewInfo != null) {
            val flowTask: Task<Void> = managerLazy.value.launchReviewFlow(activity, reviewInfo)
            val task: Task<Void>? =
                flowTask.addOnFailureListener { AppRateSucceededCallback(it) }
            val result: Task<Void>? = task?.addOnCompleteListener(AppRateCompleteListener(this))
            // Returning here skips the fallback once the listeners are attached; fallbackFunc runs
            // only when reviewInfo is null or a listener call returned null.
            if (result != null) return
        }

        fallbackFunc?.invoke()
    }

    fun fetchReviewInfo(function: (ReviewInfo) -> Unit) {
        managerLazy.value.requestReviewFlow().addOnCompleteListener(
            ReviewInfoListener(
                this,
                function
            )
        )
    }
}
