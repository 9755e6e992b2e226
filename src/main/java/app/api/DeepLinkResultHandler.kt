/*
 * Publishes Navigate results through the delegate's API client and drops Redirect, Ignored and
 * NotFound events.
 */
package app.api

internal class DeepLinkResultHandler(
    private val delegate: DeepLinkDelegate
) : (DeepLinkEvent) -> Unit {

    override fun invoke(result: DeepLinkEvent) {
        when (result) {
            is DeepLinkEvent.Found.Navigate ->
                delegate.deepLinkService.publish(result.deepLinkResult)
            else -> {

            }
        }
    }
}
