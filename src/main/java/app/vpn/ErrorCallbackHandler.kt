/*
 * Ignores the Throwable it receives and only runs the wrapped no-argument callback.
 */
package app.vpn

internal class ErrorCallbackHandler(private val receiver: () -> Unit) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        receiver.invoke()
    }
}
