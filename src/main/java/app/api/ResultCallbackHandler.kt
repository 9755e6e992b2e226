/*
 * Passes each event to the callback first, then disposes the delegate's disposable unless it is
 * already disposed.
 */
package app.api

internal class ResultCallbackHandler(
    private val callback: (DeepLinkEvent) -> Unit,
    private val delegate: DeepLinkDelegate
) : (DeepLinkEvent) -> Unit {

    override fun invoke(result: DeepLinkEvent) {
        callback(result)
        if ( !delegate.disposable.isDisposed() ) {
            delegate.disposable.dispose()
        }
    }
}
