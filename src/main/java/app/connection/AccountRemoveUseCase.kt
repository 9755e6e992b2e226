/*
 * Sends a LogOutRequest through the billing API's queryDetails and, only after that Completable
 * completes, runs PostSyncRunnable on the shortcut service.
 */
package app.connection

import app.model.LogOutRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import app.vpn.MainViewModel
import io.reactivex.Completable

/**
 * shortcutService must stay public because PostSyncRunnable reads it through its outer reference.
 */
class AccountRemoveUseCase(
    val accountService: BillingApi,
    val shortcutService: MainViewModel
) : ParamSubscriber<LogOutRequest>() {

    override fun createObservable(params: LogOutRequest): Completable {
        return accountService.queryDetails(params)
            .doOnComplete(PostSyncRunnable(this))
    }

}
