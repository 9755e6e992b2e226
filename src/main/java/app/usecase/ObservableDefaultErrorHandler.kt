package app.usecase


/**
 * Default failure handler that ignores the error.
 */
internal object ObservableDefaultErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {

    }
}
