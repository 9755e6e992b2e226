/*
 * True only when both flags are false, so (false, false) gives true and (true, false) gives false.
 */
package app.connection

object NeitherInitiatedFilter : (Boolean, Boolean) -> Boolean {
    override fun invoke(isInitiated: Boolean, isCompleted: Boolean): Boolean {
        return !isInitiated && !isCompleted
    }
}
