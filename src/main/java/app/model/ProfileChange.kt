/*
 * Sealed outcome of a mode comparison, in which Action groups the cases that need work done.
 */
package app.model

/**
 * What an app-mode update needs: Idle when the mode is unchanged, Unknown when only the mode
 * flag changed (same environment and protocol), otherwise the Action to run before a relaunch.
 */
sealed class ProfileChange {
    object Idle : ProfileChange()
    object Unknown : ProfileChange()

    /**
     * Matching on Action covers all four steps at once, and adding a step forces exhaustive whens
     * to handle it.
     */
    sealed class Action : ProfileChange() {
        object Relaunch : Action()
        object ResetPing : Action()
        object Logout : Action()
        object WipeData : Action()
    }
}
