/*
 * Same wrapper as ReturnUnitLambda: invoking it runs the given function.
 */
package app.glue

class ReturnUnitLambdaB(private val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
