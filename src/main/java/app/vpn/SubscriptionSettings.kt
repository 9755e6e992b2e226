/*
 * Declares the settings and account operations the VPN layer works with. It mixes synchronous
 * getters and setters with RxJava types: Single and Maybe for one-shot reads, Flowable for ongoing
 * streams, and Completable for actions that report only success or failure.
 */
package app.vpn

import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import app.model.InstalledAppModel
import java.util.Locale

interface SubscriptionSettings {

    /**
     * As a property, this is read through a getter on each access; the implementation decides
     * whether the value is stored or computed.
     */
    val isLoggedIn: Boolean

    fun isKillSwitchEnabled(): Boolean

    fun observeKillSwitch(): Single<Boolean>

    fun setKillSwitch(enabled: Boolean)

    /**
     * Being a Maybe, this may emit one ProfileEntity or complete with no value.
     */
    fun observeServerList(): Maybe<ProfileEntity>

    fun isBusy(): Boolean

    fun disconnect(): Completable

    fun updateAutoConnect(enable: Boolean): Completable

    fun setNotificationsEnabled(enable: Boolean): Completable

    fun observeStatus(): Flowable<ProfileWithDevicesEntity>

    fun observeUpdates(): Flowable<ProfileEntity>

    /**
     * Callers must handle completion without a value as well as a single emission.
     */
    fun observeServerEvents(): Maybe<ProfileEntity>

    fun observeVpnState(): Single<Boolean>

    fun hasPendingConsent(): Boolean

    fun isTrialActive(): Boolean

    /** Whether the user has already rated the app (AppState.isRatingSet). */
    fun isProfileSet(): Single<Boolean>

    fun observeAutoConnect(): Single<Boolean>

    fun setPremiumMode(enable: Boolean): Completable

    fun observeSelectedRegion(): Single<String>

    fun observeLocales(): Single<List<Locale>>

    fun observeAlerts(): Flowable<Boolean>

    fun isFirstLaunch(): Boolean

    fun resetState()

    fun setTrackingEnabled(enable: Boolean)

    fun observeLicenses(): Single<List<InstalledAppModel>>

    /**
     * A read-only property like isLoggedIn, so callers cannot assign it through this interface.
     */
    val sessionToken: String

    fun observeEmail(): Single<String>

    fun requestSync(): Completable

    fun selectLocale(language: String)

    fun clearSession(): Completable

    fun reconnect(): Completable

    fun isOnboarded(): Boolean

    fun observeReady(): Flowable<Boolean>

    fun setOnboarded(onboarded: Boolean)

    fun clearCache()

    /** The Chrome extension link was opened from the additional features. */
    fun markChromeExtOpened()
}
