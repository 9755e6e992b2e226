/*
 * Gates a restored-account response in an Rx chain: when isMandatory is false, or the profile's
 * subscription is active, the response passes through unchanged.
 */
package app.vpn

import kotlin.jvm.functions.Function1
import app.api.model.RestoreAccountByStoreReceiptResponseApiModel
import io.reactivex.Single

class ConnectionFilter(
    private val isMandatory: Boolean
): Function1<RestoreAccountByStoreReceiptResponseApiModel, Single<RestoreAccountByStoreReceiptResponseApiModel>> {

    override fun invoke(canTry: RestoreAccountByStoreReceiptResponseApiModel): Single<RestoreAccountByStoreReceiptResponseApiModel> {
        return if (isMandatory.not()) {
            Single.just(canTry)
        } else if (canTry.profile.subscription.hasActiveSubscription) {
            Single.just(canTry)
        } else {
            // A mandatory check on an inactive subscription fails the Single with StateException
            // instead of emitting.
            Single.error(StateException())
        }
    }

}
