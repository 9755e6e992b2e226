/*
 * Speed values emitted as progress or as a final success or failure.
 */
package speedtest

sealed class SpeedResult {
    abstract val speed: Double

    data class SpeedProgress(override val speed: Double) : SpeedResult()

    sealed class TestOutcome : SpeedResult() {
        /**
         * Outcomes default to NaN when no speed is given.
         */
        data class SpeedSuccess(override val speed: Double = Double.NaN) : TestOutcome()

        data class SpeedFailure(override val speed: Double = Double.NaN) : TestOutcome()
    }
}
