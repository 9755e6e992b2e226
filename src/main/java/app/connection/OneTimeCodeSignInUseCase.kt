/*
 * createObservable forwards the request unchanged to BillingApi.sendReceipt and returns that
 * Completable as is, adding no mapping, retry or error handling.
 */
package app.connection

import app.model.VerifyOneTimeCodeRequest
import app.usecase.ParamSubscriber
import app.vpn.BillingApi
import io.reactivex.Completable

/**
 * Signs in to the email's account with its one-time code (VerifyOneTimeCode); fails with the
 * service's wrong-code, device-limit and deleted-account errors.
 */
class OneTimeCodeSignInUseCase(private val accountService: BillingApi) : ParamSubscriber<VerifyOneTimeCodeRequest>() {
    override fun createObservable(params: VerifyOneTimeCodeRequest): Completable = accountService.sendReceipt(params)
}
