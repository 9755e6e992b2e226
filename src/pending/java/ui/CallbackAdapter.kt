/*
 * Adapts one stored object to four callback interfaces. Each method casts function to the type it
 * needs, so an instance works only through the interface that matches what it was built with. As
 * an insets listener it pads the settings detail container; as a continuation it copies a task's
 * outcome into a TaskCompletionSource; as one- and two-argument functions it invokes a stored
 * Kotlin lambda.
 */
package ui

import android.view.View
import app.model.OptimalLocationResult
import app.support.ViewUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsBinding
import functions.BiCallable
import io.reactivex.functions.Function as Callable2
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.insets.systemInset
import sources.ReactiveSource

class CallbackAdapter(val function: Any?) : Continuation<Any?, Any?>, Callable2<Any, ReactiveSource>, BiCallable, InsetsListener {
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val binding: FragmentSettingsBinding = function as FragmentSettingsBinding
        val fl = binding.flDetailContainer
        ViewUtils.applyInset(fl, insets.systemInset())
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun then(task: Task<Any?>): Any? {
        val source = function as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        // Results travel through source, which is why the continuation itself always returns null.
        return null
    }

    override fun apply(p: Any): ReactiveSource {
        return (function as (Any?) -> ReactiveSource).invoke(p) as ReactiveSource
    }

    override fun apply(p0: Any, p1: Any): OptimalLocationResult {
        return (function as (Any?, Any?) -> OptimalLocationResult).invoke(p0, p1) as OptimalLocationResult
    }
}
