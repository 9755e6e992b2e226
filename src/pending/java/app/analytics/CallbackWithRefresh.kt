package app.analytics

internal class CallbackWithRefresh(
    /**
     * Function called with each received value.
     */
    private val callback: (String) -> Unit,
    /**
     * Its disposable is disposed after the callback has run, unless it is already disposed.
     */
    private val cacheKeyProvider: ConnectionMonitor
) : (String) -> Unit {
    /**
     * Runs the callback before disposing, and disposes only once even on repeated calls.
     */
    override fun invoke(key: String) {
        callback(key)
        if (!cacheKeyProvider.disposable.isDisposed()) {
                cacheKeyProvider.disposable.dispose()
        }
    }
}
