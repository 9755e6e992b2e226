/*
 * Singleton no-argument function that does nothing when invoked, for callback slots.
 */
package app.glue

object IdleCallback : () -> Unit {
    override fun invoke() {
    }
}
