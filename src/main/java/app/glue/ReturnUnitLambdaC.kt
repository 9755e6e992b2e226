/*
 * Identical to ReturnUnitLambda; invoke simply runs the wrapped function.
 */
package app.glue

class ReturnUnitLambdaC(private val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
