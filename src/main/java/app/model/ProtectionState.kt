package app.model

sealed class ProtectionState {

    /**
     * Protection is disabled.
     */
    object Disabled : ProtectionState()

    /**
     * Protection is starting to get active.
     */
    object Connecting : ProtectionState()

    /**
     * Protection is enabled.
     */
    object Connected : ProtectionState()

    /**
     * Sealed so every failure kind is listed here and a when over it can be exhaustive.
     */
    sealed class Failure : ProtectionState() {
        object Timeout : Failure()
    }

    /**
     * Paused and Stopped are separate states from Disabled.
     */
    object Paused : ProtectionState()

    object Stopped : ProtectionState()
}
