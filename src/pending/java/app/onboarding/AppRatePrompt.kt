package app.onboarding

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.FunctionAdapter
import com.google.android.gms.tasks.Task as i_2

class AppRatePrompt(val context: Context) : AppRateController {
    var reviewInfo: x8.b_2? = null
    var fallbackFunc: (() -> Unit)? = null
    var completeFunc: (() -> Unit)? = null
    /**
     * Uses the application context where there is one, so the manager does not keep an activity
     * alive.
     */
    val managerLazy: Lazy<x8.c_2> = lazy { x8.g(x8.j_2(context.applicationContext ?: context)) }

    override fun reset() {
        // completeFunc is kept here; it is replaced on the next launch.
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
        this.fallbackFunc = fallbackFunc
        this.completeFunc = completeFunc

        // With fetchFirst, a failed fetch never launches and never calls the fallback.
        if (fetchFirst) {
            fetchReviewInfo {
                launchReview(fragment.requireActivity(), it)
            }
        } else {
            launchReview(fragment.requireActivity(), reviewInfo)
        }
    }

    fun launchReview(activity: FragmentActivity, reviewInfo: x8.b_2?) {
        // Without cached review info, the fallback runs instead.
        if (reviewInfo != null) {
            val flowTask: i_2<Void> = managerLazy.value.a(activity, reviewInfo)
            val task: i_2<Void>? =
                flowTask.f(FunctionAdapter(AppRateSucceededCallback, 2)).d()
            val result: i_2<Void>? = task?.b(AppRateCompleteListener(this))
            // A missing task falls through to the fallback.
            if (result != null) return
        }

        fallbackFunc?.invoke()
    }

    fun fetchReviewInfo(function: (x8.b_2) -> Unit) {
        managerLazy.value.b().b(
            ReviewInfoListener(
                this,
                function
            )
        )
    }
}
