/*
 * On any error, disposes the delegate's current disposable unless it is already disposed.
 */
package app.api

internal class ErrorHandler(private val delegate: DeepLinkDelegate) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if ( !delegate.disposable.isDisposed() ) {
            delegate.disposable.dispose()
        }
    }
}
