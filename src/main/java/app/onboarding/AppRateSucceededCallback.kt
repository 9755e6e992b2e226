/*
 * Function object that takes any value and ignores it.
 */
package app.onboarding

object AppRateSucceededCallback : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        // No-op
    }
}
