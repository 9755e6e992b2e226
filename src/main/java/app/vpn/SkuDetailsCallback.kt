/*
 * On a good store answer, fetches product data from the backend, merges it with the SKU details,
 * saves it to the cache and reads the joined products back. This runs on the io scheduler, with
 * results delivered on the main thread. The ALL modes make one request for the whole list and
 * answer allItemsSubject only while it is unresolved. The by-id modes make one request per SKU and
 * leave the outcome to the success and failure handlers. All subscriptions go into the service's
 * disposables, so disposing them abandons any sync in flight.
 */
package app.vpn

import app.api.model.GetProductRequestApiModel
import app.api.model.GetProductsRequestApiModel
import app.support.logDebug
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Answer of BillingService.queryProducts: joins the store's SKU details with the backend's products,
 * stores them and hands the joined products to the subject the mode names.
 */
class SkuDetailsCallback(private val mode: SkuSyncMode, private val service: BillingService) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        // A non-OK code or a null list ends the handling here.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
            // ALL waits for the lazy sync that follows the connection; the by-id lookups end empty.
            logDebug("BillingService -> querySkuDetails[$mode] failed ${billingResult.debugMessage}")
            if (mode == SkuSyncMode.BY_ID) service.itemByIdSubject.onComplete()
            return
        }
        when (mode) {
            // ALL_LAZY also answers allItemsSubject when a getProducts call is still waiting on
            // it.
            SkuSyncMode.ALL, SkuSyncMode.ALL_LAZY -> service.disposables.add(
                service.storeApi.observeServers(GetProductsRequestApiModel())
                    .map(SkuListMapper(skuDetailsList)::invoke)
                    .doOnSuccess { service.cache.saveProductsBundle(it) }
                    .flatMapMaybe { service.cache.getJoinedProducts(skuDetailsList.map { it.sku }) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ products ->
                        if (waitingForAll()) service.allItemsSubject.onSuccess(products)
                    }, { e ->
                        if (waitingForAll()) service.allItemsSubject.onError(e)
                    }, {
                        // The Maybe completes without a value when the cache holds no joined
                        // products, and the subject then completes empty.
                        if (waitingForAll()) service.allItemsSubject.onComplete()
                    })
            )
            SkuSyncMode.BY_ID, SkuSyncMode.BY_ID_OPT -> {
                // An empty list in BY_ID completes the lookup empty. BY_ID_OPT leaves its subjects
                // untouched.
                if (skuDetailsList.isEmpty() && mode == SkuSyncMode.BY_ID) service.itemByIdSubject.onComplete()
                // Each SKU runs as a separate subscription, so one failed request does not stop
                // the rest.
                for (details in skuDetailsList) service.disposables.add(
                    service.storeApi.connect(GetProductRequestApiModel(sku = details.sku))
                        .map(SkuDetailsMapper(details)::invoke)
                        .doOnSuccess { service.cache.saveProductBundle(it) }
                        .flatMap { service.cache.getJoinedProduct(details.sku).toSingle() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SkuSyncSuccessHandler(details, mode, service)::invoke, SkuSyncFailureHandler(details, mode, service)::invoke)
                )
            }
        }
    }

    private fun waitingForAll(): Boolean {
        // Not yet set when the lazy sync after the connection comes before any getProducts call.
        val subject = runCatching { service.allItemsSubject }.getOrNull() ?: return false
        // Only an unresolved subject is answered, so a subject that already has a value,
        // completion or error is not signalled again.
        return !subject.hasValue() && !subject.hasComplete() && !subject.hasThrowable()
    }
}
