/*
 * Singleton no-argument function with an empty body, so invoking it has no effect.
 */
package app.glue

object PassiveCallback : () -> Unit {
    override fun invoke() {
    }
}
