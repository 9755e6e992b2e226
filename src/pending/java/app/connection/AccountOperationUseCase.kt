/*
 * Forwards a screen action to the billing service's performAction and returns its Completable
 * unchanged.
 */
package app.connection

import app.model.ScreenAction
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import io.reactivex.Completable

class AccountOperationUseCase(private val accountService: BillingApi) : CompletableUseCase<ScreenAction>() {
    override fun createCompletable(params: ScreenAction): Completable = accountService.performAction(params)
}
