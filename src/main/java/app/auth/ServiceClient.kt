/*
 * Declares two calls that each reply once as a Single. fetchAccount turns a profile request into a
 * profile response, and fetchDevices turns a restore-by-purchase request into a store-receipt
 * restore response.
 */
package app.auth

import app.api.model.AccountRequest as ProfileRequest
import app.api.model.GetProfileResponseApiModel
import app.api.model.RestoreAccountByPurchaseRequestApiModel
import app.api.model.RestoreAccountByStoreReceiptResponseApiModel
import io.reactivex.Single

interface ServiceClient {
    fun fetchAccount(
        request: ProfileRequest
    ): Single<GetProfileResponseApiModel>

    fun fetchDevices(
        request: RestoreAccountByPurchaseRequestApiModel
    ): Single<RestoreAccountByStoreReceiptResponseApiModel>
}
