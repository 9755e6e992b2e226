package app.vpn

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.model.VpnState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Wraps a Kotlin function as an Rx mapping function or as an activity-result
 * callback; [kind] selects the result type of the mapping.
 */
class CallbackAdapter(
    private val delegate: Function<*>,
    private val kind: Int,
) : io.reactivex.functions.Function<Any, Any>, ActivityResultCallback<ActivityResult> {

    override fun apply(t: Any): Any = when (kind) {
        // Kinds 0 and 1 share the same mapping; any other kind maps to a VpnState.
        0, 1 -> (delegate as Function1<Any, io.reactivex.CompletableSource>).invoke(t)
        else -> (delegate as Function1<Any, VpnState>).invoke(t)
    }

    /**
     * The activity result itself is ignored; the delegate takes no arguments.
     */
    override fun onActivityResult(result: ActivityResult) {
        (delegate as Function0<*>).invoke()
    }
}
