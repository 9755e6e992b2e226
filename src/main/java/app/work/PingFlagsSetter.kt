/*
 * Fills a WorkManager input Data with the ping run's two flags. The secondary setter writes the
 * same flags through PingFlagsSetter and then adds KEY_IS_SECONDARY.
 */
package app.work

import androidx.work.Data

/**
 * Input of a regular ping run: KEY_IS_FORCED pings every cluster again, KEY_OMIT_PINGED resets
 * the pings before the update (PingNodesWorker reads both).
 */
class PingFlagsSetter(
    private val isForced: Boolean,
    private val omitPinged: Boolean,
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        builder.putBoolean("KEY_IS_FORCED", isForced)
        builder.putBoolean("KEY_OMIT_PINGED", omitPinged)
    }
}

/** The same input for the secondary run queued after a regular one, marked by KEY_IS_SECONDARY. */
class SecondaryPingFlagsSetter(
    private val isForced: Boolean,
    private val omitPinged: Boolean,
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        // Reuses PingFlagsSetter so that both kinds of run write identical keys.
        PingFlagsSetter(isForced, omitPinged)(builder)
        builder.putBoolean("KEY_IS_SECONDARY", true)
    }
}
