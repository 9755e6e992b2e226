package app.vpn

import app.api.model.AppVersionStatus as FileApiModel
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
    fun observeSignedIn(): Flowable<Boolean>

    fun observeAppMode(): Flowable<AppModeEntity>

    fun getAppMode(): Single<AppModeEntity>

    /**
     * The Maybe may be empty.
     */
    fun observeRequest(productSelector: ProductSelector): Maybe<OfferEntity>

    fun updateUserContext(userBundle: UserBundle)

    fun buildUtmLink(value: String): Single<String>

    fun addOfferSku(issuer: String): Completable

    /**
     * Drops the user properties from the flag context.
     */
    fun refreshContext()

    fun switchAppMode(apiConfig: ApiConfig): Completable

    fun siteUrl(): Single<String>

    /**
     * The offer SKUs already shown.
     */
    fun favorites(): Single<Set<String>>

    fun isAutoConnect(): Single<Boolean>

    fun isLocked(): Single<Boolean>

    fun observeVersionStatus(): Flowable<FileApiModel>

    fun applyRemoteFlags()

    fun isFirstRun(): Boolean

    /**
     * Whether the intro tour is still flagged to show (isFirstRun): finishing the tour
     * (ProfileSyncAction's stop) requests a profile sync only once it is not.
     */
    fun isEnabled(): Boolean = isFirstRun()

    fun shouldShowNotificationPrompt(): Boolean

    fun formatOfferPeriod(countryCode: PeriodUnit): String
}
