package app.vpn

/**
 * Completion action of the available SKUs fetch.
 */
internal object AvailableSkusLogger : io.reactivex.functions.Action {

    /**
     * Deliberately empty.
     */
    override fun run() {
        // Nothing to do on completion.
    }
}
