/*
 * Reads the billing service's status and converts the API model into the domain DiiaLoginResponse,
 * which keeps only the deep link.
 */
package app.connection

import app.model.DiiaLoginResponse
import app.usecase.SingleSubscriberBase
import app.vpn.BillingApi
import io.reactivex.Single
import app.api.model.DiiaLoginResponseApiModel

class AccountInfoUseCase(private val accountService: BillingApi) : SingleSubscriberBase<DiiaLoginResponse>() {

    override fun createSingle(): Single<DiiaLoginResponse> {
        return accountService.observeStatus().map(AccountInfoMapper)
    }

    /**
     * A stateless singleton, so one mapper instance serves every subscription; all other fields of
     * the API model are dropped.
     */
    private object AccountInfoMapper : Function1<DiiaLoginResponseApiModel, DiiaLoginResponse> {

        override fun invoke(model: DiiaLoginResponseApiModel): DiiaLoginResponse {
            return DiiaLoginResponse(model.deepLink)
        }

    }
}
