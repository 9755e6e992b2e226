/*
 * Declares the billing backend. Product lookups return Maybe, so a missing product can complete
 * empty instead of failing. Actions return Completable or Single<Unit>, while close and reset
 * return nothing.
 */
package app.vpn

import android.app.Activity
import app.bundles.JoinedProductEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface BillingBackend {

    fun close()

    fun disconnect(): Completable

    fun getProducts(): Maybe<List<JoinedProductEntity>>

    fun observeAccount(): Single<Unit>

    fun getProductDetails(sku: String): Maybe<JoinedProductEntity>

    fun consumePurchase(code: String): Completable

    fun getDeviceId(): Single<String>

    fun findProduct(sku: String): Maybe<JoinedProductEntity>

    fun reset()

    fun setSubscribed(sub: Boolean): Single<Unit>

    fun acknowledgePurchase(): Completable

    /**
     * Needs a live Activity to host the purchase screen; onSuccess is a callback separate from the
     * returned Single.
     */
    fun launchBilling(activity: Activity, sku: String, downgradeSku: String, transaction: String, onSuccess: () -> Unit): Single<Unit>
}
