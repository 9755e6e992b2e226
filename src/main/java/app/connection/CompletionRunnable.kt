package app.connection

import io.reactivex.functions.Action
import kotlin.jvm.functions.Function0

class CompletionRunnable(private val onComplete: Function0<Unit>) : Action {
    override fun run() = onComplete()
}
