package app.vpn

/**
 * Completion action of the available SKUs fetch.
 */
internal object AvailableSkusLogger : xl.a_2 {

    /**
     * Deliberately empty.
     */
    override fun run() {
        // Nothing to do on completion.
    }
}
