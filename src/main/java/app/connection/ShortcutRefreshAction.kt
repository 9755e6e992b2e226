/*
 * Reconnects through the billing API. On each emitted item it restarts the shortcut service, then
 * clears its state, and passes the items through unchanged.
 */
package app.connection

import io.reactivex.Flowable
import app.usecase.NoParamUseCase
import app.vpn.BillingApi
import app.vpn.MainViewModel

class ShortcutRefreshAction(
    private val accountService: BillingApi,
    private val shortcutService: MainViewModel,
) : NoParamUseCase<Unit>() {
    override fun createSingle(): Flowable<Unit> {
        return accountService.reconnect()
            .doOnNext {
                shortcutService.start()
                shortcutService.clearState()
            }
    }
}
