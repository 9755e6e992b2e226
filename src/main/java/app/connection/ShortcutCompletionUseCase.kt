package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.MainViewModel
import io.reactivex.Completable

class ShortcutCompletionUseCase(val shortcuts: MainViewModel) : CompletableSubscriberBase() {
    override fun createCompletable(): Completable {
        // The status listener runs only on successful completion, not on error or disposal.
        return shortcuts.getConnectAction().doOnComplete(ConnectionStatusListener(this))
    }
}

/** Once the stored pings are reset, the nodes are pinged again (forced). */
class ConnectionStatusListener(private val useCase: ShortcutCompletionUseCase) : io.reactivex.functions.Action {
    override fun run() = useCase.shortcuts.setFlags(true)
}
