/*
 * Copies three fields of a store-receipt restore response into the owner's cache, in this order:
 * the guest id, then the refresh token, then the access token.
 */
package app.vpn

import app.api.model.RestoreAccountByStoreReceiptResponseApiModel

class StateApplier(val owner: BillingService) : (RestoreAccountByStoreReceiptResponseApiModel) -> Unit {

    override fun invoke(response: RestoreAccountByStoreReceiptResponseApiModel) {
        owner.cache.setProtocolName(response.guestId)
        owner.cache.setRefreshToken(response.refreshToken)
        owner.cache.setAuthToken(response.accessToken)
    }
}
