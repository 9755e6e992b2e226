package app.usecase

import kotlin.jvm.functions.Function1

/**
 * Default failure handler that ignores the error.
 */
internal object ObservableDefaultErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {

    }
}
