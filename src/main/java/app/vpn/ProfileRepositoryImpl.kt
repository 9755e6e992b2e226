/*
 * Wraps the app's stored state, the account API, the installed-apps source and the work scheduler
 * behind one subscription-settings interface, with most methods simply delegating to AppState and
 * wrapping the result in an Rx type. The profile path is the main flow: observeServerEvents reads
 * the cached config and, only when that is empty, calls observeServerList. observeServerList
 * fetches the account, stores the node credentials, maps the response into a ProfileBundle, stamps
 * the cache time, emits an analytics event and saves the bundle. Profile refreshes are gated by a
 * one-minute window in shouldRefreshProfile. The synced flag and the LoadingState subject are the
 * only in-memory state shared between calls.
 */
package app.vpn

import android.content.Context
import android.os.Build
import app.api.model.AccountRequest
import com.google.gson.Gson
import app.core.EventRelay
import app.core.LoadingState
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.worker.SyncProfileWorker
import app.vpn.InstalledAppsProvider as EdAdapter
import app.work.WorkScheduler
import app.work.isForced
import androidx.appcompat.app.AppCompatDelegate
import app.model.InstalledAppModel
import androidx.core.os.LocaleListCompat
import app.prefs.AppState
import io.reactivex.schedulers.Schedulers
import app.bundles.DeviceEntity
import app.bundles.ProfileBundle
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.bundles.subscriptionStateLabel
import app.bundles.userRoleLabel
import app.api.model.AccountType
import app.api.model.DebugUserBundle
import app.api.model.Platform
import app.api.model.UserBundle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import app.auth.NetworkInfoSource
import app.auth.NetworkProfiler
import app.auth.ServiceClient
import app.support.getLanguageCode
import app.analytics.AppEvent
import java.util.Locale

/**
 * Holds no profile data of its own; each read goes to AppState or to the server, so callers see
 * whatever was last saved by saveProfileBundle.
 */
class ProfileRepositoryImpl(
	private val cache: AppState,
	internal val context: Context,
	private val api: ServiceClient,
	private val networkProfiler: NetworkProfiler,
	private val hardwareProfiler: EdAdapter,
	private val analyticsPipe: EventRelay,
	private val guestRequestedDiiaPipe: LoadingState,
	private val workerComposer: WorkScheduler,
	private val gson: Gson,
) : SubscriptionSettings {

	private companion object {

		// Minimum age of the last profile sync before a new one is made without forcing.
		private const val HAT_CONTEXT = 1000 * 60
	}

	/**
	 * Holds all six Category values.
	 */
	private val oddCategories: Set<Category> = Category.values().toSet()
	/**
	 * Maps each parent category to its two sub categories; the sub categories have no entry of
	 * their own.
	 */
	private val lastPickedCategories: Map<Category, Set<Category>> = hashMapOf(
		Category.GAMING to setOf(Category.GAMING_APPS, Category.GAMING_HARDWARE),
		Category.TRAVELING to setOf(Category.TRAVELING_ROAMING, Category.TRAVELING_APPS)
	)
	private val selectedCategories: MutableSet<Category> = mutableSetOf()
	/**
	 * Seeded once from cache.isActive() at construction and kept only in memory; clearCache sets
	 * it to true, and isFirstLaunch reports it.
	 */
	private var synced = cache.isActive()

	override fun clearCache() {
		synced = true
	}

	override fun clearSession(): Completable = Completable.fromAction {
		cache.clearSession()
	}

	override fun isProfileSet(): Single<Boolean> = Single.fromCallable { cache.isRatingSet() }

	override fun observeAutoConnect(): Single<Boolean> = Single.just(cache.isPrivacyAgreed())
	/**
	 * True only when registered and the tunnel is not running at the moment of the call.
	 */
	override fun isOnboarded(): Boolean = cache.isRegistered() && !cache.isTunnelRunning()
	override fun setOnboarded(value: Boolean) = cache.setAutoConnect(value)

	override fun markChromeExtOpened() = cache.setChromeExtBannerTapped()

	override fun disconnect(): Completable = Completable.fromAction {
		cache.disconnect()
	}

	/**
	 * Depends only on the OS level: true on API 33 and above, false below, whatever the stored
	 * state.
	 */
	override fun hasPendingConsent(): Boolean =
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

	override fun observeLocales(): Single<List<Locale>> = Single.create(NetworkInfoSource(this, 1)) as Single<List<Locale>>

	/**
	 * Reads the app-specific locale list and drops null entries; yields an empty list when no
	 * per-app locale has been set.
	 */
	private fun matrixResults(): Single<List<Locale>> = Single.create { emitter ->
		val locales = AppCompatDelegate.getApplicationLocales()
		emitter.onSuccess((0 until locales.size()).mapNotNull { index -> locales[index] })
	}

	/**
	 * Enqueues the sync worker under the "KEY_SYNC_PROFILE" key and passes enabled through as
	 * isForced. With enabled false and only 30 seconds since the stored time, shouldRefreshProfile
	 * returns false and nothing is scheduled.
	 */
	override fun setTrackingEnabled(enabled: Boolean) {
		if (shouldRefreshProfile(enabled).not()) return
		workerComposer.enqueueWork("KEY_SYNC_PROFILE", SyncProfileWorker::class.java) {
			isForced = enabled
		}
	}

	override fun isFirstLaunch(): Boolean {
		return synced
	}

	override fun setNotificationsEnabled(enabled: Boolean): Completable = Completable.fromAction {
		cache.setNotificationsEnabled(enabled)
	}

	override fun observeLicenses(): Single<List<InstalledAppModel>> = animalVerification()

	private fun animalVerification(): Single<List<InstalledAppModel>> = Single.create { emitter ->
		emitter.onSuccess(hardwareProfiler.installedApps())
	}

	/**
	 * Resolves the profile through the cache-or-server path and serialises a DebugUserBundle to
	 * JSON. When neither the cache nor the fetch yields a profile (offline, or a fetch error
	 * turned into empty), the result is an empty string rather than an error.
	 */
	override fun observeEmail(): Single<String> {
		return observeServerEvents()
			.map {
				val currentDeviceId = cache.getStoredDeviceId()
				DebugUserBundle(
					userId = it.id,
					accState = it.subscriptionStateLabel(),
					accType = when (it.type) {
						// UNKNOWN maps to an empty label, and the other types to lowercase names;
						// note that SUBSCRIPTION reads "subscription" here but "premium" in the
						// analytics event below.
						AccountType.UNKNOWN -> ""
						AccountType.FREE -> "free"
						AccountType.SUBSCRIPTION -> "subscription"
						AccountType.PAY_AS_YOU_GO -> "pay-as-you-go"
						AccountType.PROMO -> "promo"
						AccountType.SETAPP -> "setapp"
						AccountType.GUEST -> "guest"
					},
					accRole = it.userRoleLabel(),
					emailVerified = it.emailVerified,
					emailSet = it.emailSet,
					email = it.email,
					diiaVerified = it.diiaVerified,
					subscriptionActive = it.subscriptionActive,
					subscriptionId = it.subscriptionId,
					subscriptionExpDate = it.subscriptionExpDate,
					currentDeviceId = currentDeviceId,
					deviceCount = it.deviceCount,
					referralCount = it.referralCount,
				)
			}
			.map { gson.toJson(it) }
			.defaultIfEmpty("")
			.toSingle()
	}

	/**
	 * The tag string goes through LocaleListCompat.forLanguageTags, so a comma-separated list sets
	 * several locales in priority order.
	 */
	override fun selectLocale(langTag: String) {
		AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(langTag))
	}

	override val isLoggedIn: Boolean get() = cache.isPremium()

	override val sessionToken: String get() = cache.getStoredDeviceId()

	override fun isKillSwitchEnabled(): Boolean = !cache.isSubscribed()

	override fun observeKillSwitch(): Single<Boolean> = Single.just(cache.isTestMode())

	override fun setKillSwitch(enabled: Boolean) {
		// Pushes into the shared LoadingState subject; isTrialActive reads back the latest value
		// from that same subject.
		guestRequestedDiiaPipe.state.onNext(enabled)
	}

	/**
	 * Compared with == true, so a subject that has not emitted yet counts as false.
	 */
	override fun isTrialActive(): Boolean = guestRequestedDiiaPipe.state.value == true

	override fun observeStatus(): Flowable<ProfileWithDevicesEntity> = cache.observeUser()

	override fun setPremiumMode(enabled: Boolean): Completable = Completable.fromAction {
		cache.setPremiumMode(enabled)
	}

	override fun observeVpnState(): Single<Boolean> = Single.just(cache.isFreeTrialUsed())

	override fun observeAlerts(): Flowable<Boolean> = cache.observeSplitTunneling()

	override fun resetState() {
		cache.clearAnalytics()
	}

	override fun isBusy(): Boolean = cache.isQuickSettingsAdded()

	/**
	 * Example: with now at 200000 and a stored value of 100000, the difference of 100000 exceeds
	 * 60000 and the method returns true; at 150000 the difference is only 50000, so it returns
	 * force.
	 */
	private fun shouldRefreshProfile(force: Boolean): Boolean {
		val now = System.currentTimeMillis()
		var isTimeToUpdate = now - cache.getSyncInterval() > HAT_CONTEXT
		return force || isTimeToUpdate
	}

	override fun observeReady(): Flowable<Boolean> = cache.observeTunnelEnabled()

	override fun requestSync(): Completable = Completable.fromAction {
		cache.requestSync()
	}

	override fun reconnect(): Completable = Completable.fromAction {
		cache.clearAnalytics()
	}

	override fun observeServerList(): Maybe<ProfileEntity> {
		// When the network is down, returns empty without touching the cache, so callers fall
		// through to their empty handling.
		if (networkProfiler.isConnected().not()) return Maybe.empty()

		// onErrorComplete turns any fetch failure into an empty Maybe, so later steps, caching and
		// analytics run only on a successful response.
		return api.fetchAccount(AccountRequest())
			.toMaybe()
			.onErrorComplete()
			.subscribeOn(Schedulers.io())
			.map { it.profile }
			.doOnSuccess { profile ->
				cache.setCountryCode(profile.nodeCreds.login)
				// The node login and password are written to the cache before mapping, so they are
				// stored even though the bundle below does not carry them.
				cache.setRegistrationId(profile.nodeCreds.password)
			}
			.map { profile ->
				ProfileBundle(
					profile = ProfileEntity(
						id = profile.id,
						type = profile.type,
						state = profile.state,
						role = profile.role,
						email = profile.email,
						emailVerified = profile.emailVerified,
						emailSet = profile.emailSet,
						fullName = profile.fullName,
						picture = profile.picture,
						subscriptionName = profile.subscription.name,
						subscriptionActive = profile.subscription.hasActiveSubscription,
						subscriptionExpDate = profile.subscription.expirationDate,
						subscriptionGraceEndDate = profile.subscription.graceEndDate,
						subscriptionBillingDate = profile.subscription.nextBillingDate,
						subscriptionSku = profile.subscription.sku,
						subscriptionVendor = profile.subscription.subVendor,
						subscriptionId = profile.subscription.id,
						subscriptionPrice = profile.subscription.price,
						subscriptionCurrencyCode = profile.subscription.currencyCode,
						newsLetterEnabled = profile.newsLetterEnabled,
						diiaVerified = profile.diiaVerified,
						promoByIp = profile.promoByIp,
						deviceCount = profile.devices.size,
						deviceLimit = profile.deviceLimit,
						referralUrl = profile.referralType.referralUrl,
						referralLimit = profile.referralType.referralLimit,
						referralCount = profile.referralType.referralCount,
						referrerId = profile.referralType.referrerId,
						registrationDate = profile.registrationDate
					),
					devices = profile.devices.map { device ->
						DeviceEntity(
							id = device.deviceId,
							profileId = profile.id,
							name = device.name,
							platform = when (device.platform.lowercase()) {
								"android" -> Platform.Android
								"ios" -> Platform.IOS
								"macos" -> Platform.MacOs
								"windows" -> Platform.Windows
								else -> Platform.Unknown
							},
							model = device.model,
						)
					}
				)
			}
			.doOnSuccess { bundle ->
				cache.setCacheTime(System.currentTimeMillis())
				// The fetch time is recorded before the event is tracked and the bundle is saved.
				val user = bundle.profile
				val contextValue = cache.isSubscribed()

				analyticsPipe.track(
					AppEvent.ContextReceived(
						UserBundle(
							userId = user.id,
							accState = user.subscriptionStateLabel(),
							accType = when {
								// A verified user is labelled "premium-diia" whatever the account
								// type; only otherwise does the type decide the label.
								user.diiaVerified -> "premium-diia"
								else -> when (user.type) {
									AccountType.UNKNOWN -> ""
									AccountType.FREE -> "free"
									AccountType.SUBSCRIPTION -> "premium"
									AccountType.PAY_AS_YOU_GO -> "pay-as-you-go"
									AccountType.PROMO -> "premium-promo"
									AccountType.SETAPP -> "setapp"
									AccountType.GUEST -> "guest"
								}
							},
							accRole = user.userRoleLabel(),
							anonymous = user.emailSet.not(),
							emailVerified = user.emailVerified,
							emailSet = user.emailSet,
							email = user.email,
							fullName = user.fullName,
							onboardingCompleted = contextValue,
							subscriptionName = when {
								// The verified case wins over an active subscription, yielding the
								// localized resource string; an inactive, unverified user gets an
								// empty name.
								user.diiaVerified -> {
									context.getString(R.string.settings_diia_verified)
								}
								user.subscriptionActive -> {
									user.subscriptionName
								}
								else -> ""
							},
							subscriptionExpDate = when (user.type) {
								// Only SUBSCRIPTION accounts report an expiry date; every other
								// type sends 0.
								AccountType.SUBSCRIPTION -> user.subscriptionExpDate
								else -> 0L
							},
							subscriptionActive = user.subscriptionActive,
							deviceCount = user.deviceCount,
							referralCount = user.referralCount,
							registrationDate = user.registrationDate,
						)
					)
				)
				// Saving comes last, so an exception thrown during tracking fails the Maybe and
				// the bundle is not persisted.
				cache.saveProfileBundle(bundle)
			}
			.map { it.profile }
	}

	// Falls back to fetching the profile from the server when nothing is cached.
	override fun observeServerEvents(): Maybe<ProfileEntity> = cache.observeConfig()
		.switchIfEmpty(Maybe.defer { observeServerList() })

	/**
	 * A getter, so the language code is read again on each access and reflects the current locale.
	 */
	private val sessionHelper: String
		get() = String.format(
			"https://app.example/onboarding/mobile/?android&lang=%1\$s",
			getLanguageCode()
		)

	override fun observeUpdates(): Flowable<ProfileEntity> = cache.observeAccount()

	override fun observeSelectedRegion(): Single<String> = Single.just(sessionHelper)

	/**
	 * Completes at once when a refresh is not due; otherwise fetches and discards the profile, and
	 * because fetch errors become empty, it completes normally even when the request fails.
	 */
	override fun updateAutoConnect(forced: Boolean): Completable {
		if (shouldRefreshProfile(forced).not()) return Completable.complete()
		return observeServerList().ignoreElement()
	}
}

/** The parent and sub categories the repository groups picks by. */
private enum class Category { GAMING, GAMING_APPS, GAMING_HARDWARE, TRAVELING, TRAVELING_ROAMING, TRAVELING_APPS }
