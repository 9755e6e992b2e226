/*
 * Lists the stages of an app update as they are shown in notifications, each with an isComplete
 * flag. Downloading is the only stage that holds data, its downloaded and total byte counts.
 */
package app.onboarding

sealed class UpdateState {

    abstract val isComplete: Boolean

    @Suppress("BooleanMethodIsAlwaysInverted")
    object Idle : UpdateState() {
        override val isComplete: Boolean = false
    }

    object Checking : UpdateState() {
        override val isComplete: Boolean = false
    }

    /**
     * Values are copied from each DOWNLOADING install state, so a new instance arrives with every
     * progress report.
     */
    data class Downloading(
        val bytesDownloaded: Long,
        val bytesTotal: Long,
    ) : UpdateState() {
        override val isComplete: Boolean = true
    }

    object Downloaded : UpdateState() {
        override val isComplete: Boolean = true
    }

    object Installing : UpdateState() {
        override val isComplete: Boolean = false
    }

    object Completed : UpdateState() {
        override val isComplete: Boolean = true
    }

    object Cancelled : UpdateState() {
        override val isComplete: Boolean = false
    }

    object Failed : UpdateState() {
        override val isComplete: Boolean = false
    }
}
