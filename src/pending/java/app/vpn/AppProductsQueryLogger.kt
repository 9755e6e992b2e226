package app.vpn

/**
 * Completion action of the lazy app products query.
 */
internal object AppProductsQueryLogger : xl.a_2 {

    /**
     * Deliberately empty.
     */
    override fun run() {
        // Nothing to do on completion.
    }
}
