package app.vpn

/** Disposes the owner's protocol subscription unless it is already disposed. */
class ConditionalStopTask(private val owner: ServerListSource) : io.reactivex.functions.Action {

    /**
     * Repeated runs do nothing once the subscription is disposed.
     */
    override fun run() {
        if (!owner.protocolSubscription.isDisposed) {
            owner.protocolSubscription.dispose()
        }
    }

}
