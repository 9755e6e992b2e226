package app.vpn

import app.api.model.FileApiModel
import app.api.model.UserBundle
import app.bundles.OfferEntity
import app.model.ApiConfig
import app.model.PeriodUnit
import app.model.ProductSelector
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Flowable members stream values, Single and Maybe yield one, Completable signals completion only.
 */
interface ServiceRepository {
    fun setReadyListener(): Flowable<Boolean>

    fun setStoreInfoListener(): Flowable<AppModeEntity>

    fun setServerProcess(): Single<AppModeEntity?>

    /**
     * The Maybe may be empty, and its value may also be null.
     */
    fun setProductEntityDaoBundle(productSelector: ProductSelector): Maybe<OfferEntity?>

    fun setResponseApiModel(userBundle: UserBundle)

    fun setPricingApiModel(value: String): Single<String>

    fun setIssuer(issuer: String): Completable

    /**
     * No-argument overload returns nothing; the ApiConfig overload reports completion through
     * Completable.
     */
    fun setOptionsApiModel()

    fun setOptionsApiModel(apiConfig: ApiConfig): Completable

    fun getIssuerById(): Single<String?>

    /**
     * The returned set may contain null entries.
     */
    fun setSessionExpired(): Single<Set<String?>>

    fun setSessionExpiredBypassedStatus(): Single<Boolean>

    fun loadFlagStatus(): Single<Boolean>

    fun setFileApiModelListener(): Flowable<FileApiModel>

    fun savedSubscriptionId()

    fun isIssuerIdExisted(): Boolean

    fun isFlagSet(): Boolean

    fun arrayDisplayName(countryCode: PeriodUnit): String
}
