/*
 * Adapts one held object to four callback interfaces: insets handling for a fragment binding,
 * forwarding a finished Task into a completion source, delegating a three-argument call to a
 * Combiner, and a no-argument cancel. Each method casts target to the type its role needs. Calling
 * a method whose role does not match the held object therefore throws ClassCastException.
 */
package app.bridge

import android.os.CancellationSignal
import android.view.View
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentDiiaBinding
import functions.Combiner
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.insets.top
import app.insets.bottom
import io.nekohasekai.libbox.Func
import reactive.Function3
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import tasks.TaskCompletionSource

// Holds the object the active callback works on: binding, completion source, combiner or cancellation signal.
class DiiaFragmentCallbacks(
    @JvmField val target: Any?,
) : Continuation<Any?, Any?>, Func, Function3<Any?, Any?, Any?, Any?>, InsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: InsetsCompat,
    ): InsetsCompat {
        // Views at the top edge get the top inset as their margin, and action views at the bottom
        // edge get the bottom inset. This keeps the content of the main, progress, success and
        // error layouts clear of the inset areas.
        val binding = target as FragmentDiiaBinding
        ViewUtils.setTopMargin(binding.ivDiiaClose, insets.top)
        ViewUtils.setTopMargin(binding.tvDiiaTitle, insets.top)
        ViewUtils.setTopMargin(
            binding.viewDiiaProgress.tvDiiaProgressTitle,
            insets.top,
        )
        ViewUtils.setTopMargin(
            binding.viewDiiaSuccess.tvDiiaSuccessTitle,
            insets.top,
        )
        ViewUtils.setTopMargin(binding.viewDiiaError.tvDiiaErrorTitle, insets.top)

        ViewUtils.setBottomMargin(binding.tvDiiaDisclaimer, insets.bottom)
        ViewUtils.setBottomMargin(
            binding.viewDiiaProgress.tvDiiaProgressAction,
            insets.bottom,
        )
        ViewUtils.setBottomMargin(
            binding.viewDiiaSuccess.tvDiiaSuccessAction,
            insets.bottom,
        )
        ViewUtils.setBottomMargin(
            binding.viewDiiaError.tvDiiaErrorAction,
            insets.bottom,
        )
        // The same insets are returned, not consumed, so later handlers still see them.
        return insets
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        // A failed task with a null exception, as for a canceled task, sets nothing, so the source
        // stays incomplete.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception)
        }
        return null
    }

    override fun apply(first: Any?, second: Any?, third: Any?): Any? {
        val combiner = target as Combiner
        return combiner.combine(first, second, third)
    }

    override fun invoke() {
        (target as CancellationSignal).cancel()
    }
}
