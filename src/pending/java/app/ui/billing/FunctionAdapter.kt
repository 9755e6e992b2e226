/*
 * One object serves as a one-argument function, two-argument function, insets listener and task
 * continuation, casting the stored target to the type each callback needs; a target of the wrong
 * type throws ClassCastException when that callback runs.
 */
package app.ui.billing

import android.view.View
import com.dorbevan.clearvpn.android.databinding.FragmentBillingRetryBinding
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.insets.topInset
import app.insets.bottomInset
import app.model.ProtectionState2
import rx.Callable2
import rx.PairFunction
import app.support.ViewUtils
import tasks.PendingTask
import tasks.PendingTaskContinuation
import tasks.PendingTasks

/**
 * Shared callback adapter; each callback treats [target] as the object it needs.
 */
class FunctionAdapter(@JvmField val target: Any) : PendingTaskContinuation, Callable2, PairFunction, InsetsListener,
    io.sentry.util.g.b_2 {
    override fun apply(t: Any?): String {
        return (target as (Any?) -> String).invoke(t)
    }

    /**
     * Shifts the close icon and header below the top inset and the fix button above the bottom
     * inset, then returns the insets unchanged.
     */
    override fun onApplyWindowInsets(v: View, ins: InsetsCompat): InsetsCompat {
        val binding = target as FragmentBillingRetryBinding
        ViewUtils.applyTopInset(binding.ivBillingRetryClose, ins.topInset())
        ViewUtils.applyTopInset(binding.tvBillingRetryHeader, ins.topInset())
        ViewUtils.applyBottomInset(binding.btnBillingRetryFix, ins.bottomInset())
        return ins
    }

    /**
     * Starts loading both stores, waits for both, then hands both tasks to CombineContinuation on
     * the entity's executor.
     */
    override fun then(result: Any?): PendingTask<*> {
        val entity = target as DeviceEntity
        val first = entity.firstStore.load()
        val second = entity.secondStore.load()
        return PendingTasks.whenAll(first, second)
            .continueWithTask(entity.executor, CombineContinuation(entity, first, second))
    }

    override fun apply(t: Any?, u: Any?): ProtectionState2 {
        return (target as (Any?, Any?) -> ProtectionState2).invoke(t, u)
    }

}
