/*
 * Callback that accepts an r8.a_2 value and ignores it.
 */
package app.onboarding

object IgnoreUpdateInfoCallback : (r8.a_2) -> Unit {
    override fun invoke(info: r8.a_2) {
        // No-op
    }
}
