/*
 * Backs the service repository with remote feature flags from an Unleash client and with values
 * kept in the AppState cache. A lazily built context that carries only the app version is the
 * base. updateUserContext adds account properties on top of it, and refreshContext resets the
 * client back to it. applyRemoteFlags reads toggles through isFlagEnabled and JSON payloads
 * through getFlagPayload, then writes the results into the cache, which the getters and observers
 * read back as Rx sources.
 */
package app.vpn

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.api.model.AdblockStats
import app.api.model.ShortcutSettings
import app.api.model.UserBundle
import app.api.model.AppVersionStatus as VersionStatus
import app.bundles.OfferEntity
import app.main.SessionTokenCallback
import app.model.ApiConfig
import app.model.PeriodUnit
import app.model.ProductSelector
import app.model.formatDescription
import app.prefs.AppState
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import io.getunleash.UnleashClient
import io.getunleash.UnleashContext
import io.getunleash.data.disabledVariant
import java.util.Objects
import kotlin.jvm.internal.Lambda

class FeatureRepository(
    val cache: AppState,
    private val context: Context,
    private val unleashClient: UnleashClient,
    private val gson: com.google.gson.Gson,
) : ServiceRepository {

    /**
     * Built once, on first use, by VersionContextFactory.instance, and shared by updateUserContext
     * and refreshContext.
     */
    private val versionContext: Lazy<UnleashContext> = lazy(VersionContextFactory.instance)

    override fun updateUserContext(userBundle: UserBundle) {
        // Starts from the version-only context, so each call replaces earlier user properties
        // instead of merging with them.
        val context: UnleashContext = versionContext.value.newBuilder()
            .addProperty("account_id", userBundle.userId)
            .addProperty("account_type", userBundle.accType)
            .addProperty("userId", userBundle.userId)
            .addProperty("registration_date", "${userBundle.registrationDate}")
            .build()

        // When the client's current properties already equal the new ones, both the cache write
        // and the client update are skipped, so repeated calls for the same user do nothing.
        if (unleashClient.getUnleashContext().properties == context.properties) {
            return
        }

        cache.setUnleashContextProps(context.properties)
        unleashClient.updateContext(context)
    }

    override fun refreshContext() {
        // Drops any user properties by going back to the version-only context.
        unleashClient.updateContext(versionContext.value)
    }

    override fun applyRemoteFlags() {
        val deprecatedVersionCode = isFlagEnabled("app-version-deprecated")
        val unavailableVersionCode = isFlagEnabled("app-version-unavailable")
        // Unavailable wins over deprecated, so with both flags on the saved status is Unavailable.
        val versionStatus = when {
            unavailableVersionCode -> VersionStatus.Unavailable
            deprecatedVersionCode -> VersionStatus.Deprecated
            else -> VersionStatus.Available
        }
        cache.saveSyncResult(versionStatus)

        // A missing, disabled or unparsable payload gives null, and the let then leaves the stored
        // settings untouched.
        getFlagPayload(
            featureKey = "shortcuts-settings",
            typeToken = object : com.google.gson.reflect.TypeToken<ShortcutSettings?>() {}
        )?.let(cache::saveProfile)

        val debugMode = isFlagEnabled("additional-features-chrome-banner")
        cache.setDebugMode(debugMode)

        val firstRun = isFlagEnabled("show-onboarding-for-country-picker")
        cache.setFirstRun(firstRun)

        val tunnelEnabled = isFlagEnabled("unrequired_paywall")
        cache.setPayWallUnrequired(tunnelEnabled)

        getFlagPayload(
            featureKey = "stats-ad-block",
            typeToken = object : com.google.gson.reflect.TypeToken<AdblockStats?>() {}
        )?.let(cache::setAdblockStats)

        val hysteria2Enabled = isFlagEnabled("prioritize-hysteria2")
        cache.setShouldPrioritizeHysteria2(hysteria2Enabled)
    }

    /**
     * Checks the variant first. If Unleash returns its disabled variant, the plain toggle state
     * decides; otherwise the variant's own enabled field decides.
     */
    fun isFlagEnabled(featureKey: String): Boolean {
        val variant = unleashClient.getVariant(featureKey)
        return if (variant.name == disabledVariant.name) {
            unleashClient.isEnabled(featureKey)
        } else {
            variant.enabled
        }
    }

    /**
     * Returns null at each failed step: disabled variant, variant not enabled, no payload, a
     * payload type other than json, no string value, or a Gson exception. Unlike isFlagEnabled, a
     * disabled variant never falls back to the toggle state.
     */
    fun <R> getFlagPayload(featureKey: String, typeToken: com.google.gson.reflect.TypeToken<R?>): R? {
        val variant = unleashClient.getVariant(featureKey)
        if (variant.name == disabledVariant.name) {
            return null
        }

        if (!variant.enabled) {
            return null
        }

        val payload = variant.payload ?: return null
        if (payload.type != "json") {
            return null
        }

        val json = payload.valueAsString ?: return null
        return try {
            gson.fromJson(json, typeToken.type)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Both branches build the Maybe from SessionTokenCallback. For ById, an emitted offer whose
     * sku differs from the requested one is dropped, so the Maybe completes empty.
     */
    override fun observeRequest(request: ProductSelector): io.reactivex.Maybe<OfferEntity> {
        return when (request) {
            ProductSelector.Default -> io.reactivex.Maybe.create(SessionTokenCallback(this) as io.reactivex.MaybeOnSubscribe<OfferEntity>)
            is ProductSelector.ById -> io.reactivex.Maybe.create(SessionTokenCallback(this) as io.reactivex.MaybeOnSubscribe<OfferEntity>)
                .filter(PredicateAdapter(AccountRequestFilter(request)))
        }
    }

    /**
     * Completable.fromAction runs the saver only when the Completable is subscribed, so nothing is
     * stored before that.
     */
    override fun switchAppMode(appMode: ApiConfig): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction(AppModeSettingsSaver(this, appMode))
    }

    override fun siteUrl(): io.reactivex.Single<String> {
        return io.reactivex.Single.just("https://account.service.example")
    }

    override fun isFirstRun(): Boolean {
        return cache.shouldShowIntroTutorial()
    }

    override fun isAutoConnect(): io.reactivex.Single<Boolean> {
        // Single.just reads the cache when this method is called, not at subscription, so every
        // subscriber gets that same captured value.
        return io.reactivex.Single.just(cache.isAutoConnect())
    }

    override fun favorites(): io.reactivex.Single<Set<String>> {
        return io.reactivex.Single.just(cache.getShownOfferSkus())
    }

    override fun observeSignedIn(): io.reactivex.Flowable<Boolean> {
        return cache.observeSignedIn()
    }

    override fun buildUtmLink(url: String): io.reactivex.Single<String> {
        // The email is read right away, and UtmLinkBuilder then adds it to the url.
        return io.reactivex.Single.just(cache.getUserEmail())
            .map(
                    UtmLinkBuilder(url)
            )
    }

    override fun observeAppMode(): io.reactivex.Flowable<AppModeEntity> {
        return cache.observeAppMode()
    }

    override fun observeVersionStatus(): io.reactivex.Flowable<VersionStatus> {
        return cache.observeAppVersionStatus()
    }

    override fun getAppMode(): io.reactivex.Single<AppModeEntity> {
        return io.reactivex.Single.just(cache.getAppModeEntity())
    }

    override fun addOfferSku(offerSku: String): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction(AddOfferSkuTask(this, offerSku))
    }

    override fun isLocked(): io.reactivex.Single<Boolean> {
        return io.reactivex.Single.just(cache.isLocked())
    }

    /**
     * True only on Android 13 or later, when the cache still allows asking, the permission is not
     * granted, and the retry count is 3 or more.
     */
    override fun shouldShowNotificationPrompt(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && cache.shouldAskNotificationPermission()
                && androidx.core.content.ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED && cache.getRetryCount() > 2

    /**
     * Predicate that observeRequest applies to the offers of ById requests.
     */
    class AccountRequestFilter(private val request: ProductSelector) : Lambda<Boolean>(1),
        Function1<OfferEntity, Boolean> {
        override fun invoke(offerEntity: OfferEntity): Boolean {
            // Throws on a null offer; otherwise keeps the offer whose sku was requested.
            Objects.requireNonNull(offerEntity)
            // The cast assumes this filter is only built for ById requests, as in observeRequest.
            return (request as ProductSelector.ById).sku == offerEntity.sku
        }
    }

    /**
     * The private constructor leaves the companion instance as the single initializer that
     * versionContext uses.
     */
    class VersionContextFactory private constructor() : Lambda<UnleashContext>(0), Function0<UnleashContext> {
        override fun invoke(): UnleashContext {
            return UnleashContext.newBuilder()
                .addProperty("version", "3.3.2")
                .build()
        }

        companion object {
            val instance = VersionContextFactory()
        }
    }

    /**
     * Adds utm_source, utm_medium and then the email as cid after any query the url already has;
     * Uri.Builder encodes the values.
     */
    class UtmLinkBuilder(private val url: String) : Lambda<String>(1), Function1<String, String> {
        override fun invoke(userEmail: String): String {
            return Uri.parse(url).buildUpon()
                .appendQueryParameter("utm_source", "service.example")
                .appendQueryParameter("utm_medium", "app")
                .appendQueryParameter("cid", userEmail).build().toString()
        }
    }

    override fun formatOfferPeriod(offerPeriod: PeriodUnit): String {
        return offerPeriod.formatDescription(context)
    }
}
