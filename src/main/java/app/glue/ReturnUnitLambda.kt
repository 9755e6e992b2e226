/*
 * Wraps a no-argument function so it can be passed as Function0.
 */
package app.glue

class ReturnUnitLambda(private val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
