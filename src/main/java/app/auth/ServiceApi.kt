/*
 * Declares RxJava calls over the imported API models. Single is used for a product, a product
 * list, a config string and supported products. Completable is used for the subscription-renewal
 * and purchase-registration requests, which report only success or error.
 */
package app.auth

import app.api.model.ConfigRequest
import app.api.model.GetProductRequestApiModel as GetProductRequest
import app.api.model.GetProductsRequestApiModel as GetProductsRequest
import app.api.model.GetSupportedProductsRequestApiModel
import app.api.model.GetSupportedProductsResponseApiModel
import app.api.model.ProductApiModel
import app.api.model.RegisterPurchaseRequestApiModel
import app.api.model.RenewSubscriptionRequestApiModel

interface ServiceApi {
    fun connect(request: GetProductRequest): io.reactivex.Single<ProductApiModel>
    fun disconnect(request: RenewSubscriptionRequestApiModel): io.reactivex.Completable
    fun observeServers(request: GetProductsRequest): io.reactivex.Single<List<ProductApiModel>>
    fun cancelConnection(request: RegisterPurchaseRequestApiModel): io.reactivex.Completable
    fun getConfig(request: ConfigRequest): io.reactivex.Single<String>
    fun getStatus(request: GetSupportedProductsRequestApiModel): io.reactivex.Single<GetSupportedProductsResponseApiModel>
}
