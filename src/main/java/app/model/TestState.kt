package app.model

/**
 * Defines speed test state.
 */
sealed class TestState {

    /**
     * Represents any measurement state. In this state speed (either a measurement, or a N/A) is available.
     */
    sealed class Measurement: TestState() {

        abstract fun speed(): Float

        /**
         * NaN means no measurement, so this is false for a default Finished.
         */
        val isMeasured: Boolean
            get() = !speed().isNaN()

        data class Progress(val speed: Float): Measurement() {
            override fun speed() = speed
        }

        /**
         * A default Finished has no speed, so isMeasured is false.
         */
        data class Finished(val speed: Float = Float.NaN, val isStopped: Boolean = false): Measurement() {
            override fun speed() = speed
        }
    }

    /**
     * Outcomes carry no speed, unlike Measurement states.
     */
    sealed class Outcome: TestState() {

        /**
         * Represents 'Speed test unavailable' outcome.
         */
        object Unavailable: Outcome()

        /**
         * Represents 'Speed test failed' outcome.
         */
        object Failure: Outcome()

    }

}
