package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.MainViewModel
import io.reactivex.Completable

class ShortcutCompletionUseCase(private val shortcuts: MainViewModel) : CompletableSubscriberBase() {
    override fun createCompletable(): Completable {
        // The status listener runs only on successful completion, not on error or disposal.
        return shortcuts.getConnectAction().doOnComplete(ConnectionStatusListener(this))
    }
}
