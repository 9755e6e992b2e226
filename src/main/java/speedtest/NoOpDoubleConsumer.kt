package speedtest

/**
 * Consumer of measured speed values that does nothing with them.
 */
internal object NoOpDoubleConsumer : (Double) -> Unit {
    /**
     * Called with each progress speed; leaving it empty drops the value with no side effect.
     */
    override fun invoke(value: Double) {
        // Intentionally empty
    }
}
