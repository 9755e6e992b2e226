package app.glue

/**
 * Shared stateless Function0 for callers that need a callback doing nothing.
 */
object NoOpLambda : Function0<Unit> {
    override fun invoke() {
        // nothing to do here
    }
}
