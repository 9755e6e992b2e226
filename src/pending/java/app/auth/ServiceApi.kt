package app.auth

import app.async.ConfigRequest
import app.api.model.GetProductRequest
import app.api.model.GetProductsRequest
import app.api.model.GetSupportedProductsRequestApiModel
import app.api.model.GetSupportedProductsResponseApiModel
import app.api.model.ProductApiModel
import app.api.model.RegisterPurchaseRequestApiModel
import app.api.model.RenewSubscriptionRequestApiModel

/**
 * Every call is asynchronous; the names differ from the request types they take, so check the
 * request type before reusing one.
 */
interface ServiceApi {
    fun connect(request: GetProductRequest): sl.p_2<ProductApiModel>
    fun disconnect(request: RenewSubscriptionRequestApiModel): sl.a_2
    fun observeServers(request: GetProductsRequest): sl.p_2<List<ProductApiModel>>
    fun cancelConnection(request: RegisterPurchaseRequestApiModel): sl.a_2
    fun getConfig(request: ConfigRequest): sl.p_2<String>
    fun getStatus(request: GetSupportedProductsRequestApiModel): sl.p_2<GetSupportedProductsResponseApiModel>
}
