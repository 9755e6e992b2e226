package app.vpn

/**
 * Completion action of the lazy app products query.
 */
internal object AppProductsQueryLogger : io.reactivex.functions.Action {

    /**
     * Deliberately empty.
     */
    override fun run() {
        // Nothing to do on completion.
    }
}
