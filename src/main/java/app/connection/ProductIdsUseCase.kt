/*
 * Returns the billing backend's getDeviceId() Single as a parameterless use case, with no
 * transformation.
 */
package app.connection

import app.usecase.SingleSubscriberBase
import app.vpn.BillingBackend
import io.reactivex.Single

class ProductIdsUseCase(private val billing: BillingBackend) : SingleSubscriberBase<String>() {
    override fun createSingle(): Single<String> {
        return billing.getDeviceId()
    }
}
