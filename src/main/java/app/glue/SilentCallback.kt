/*
 * Another empty singleton no-argument function, so invoking it has no effect.
 */
package app.glue

object SilentCallback : () -> Unit {
    override fun invoke() {
    }
}
