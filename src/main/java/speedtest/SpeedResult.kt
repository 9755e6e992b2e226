package speedtest

sealed class SpeedResult {
    abstract val speed: Double

    data class Progress(override val speed: Double) : SpeedResult()

    sealed class TestOutcome : SpeedResult() {
        /**
         * Speed defaults to NaN when an outcome carries no measured value.
         */
        data class Success(override val speed: Double = Double.NaN) : TestOutcome()

        data class Failure(override val speed: Double = Double.NaN) : TestOutcome()
    }
}
