package app.prefs

import android.location.Location
import app.analytics.IspBundle
import app.analytics.UtmBundle
import app.api.DeepLinkResult2 as DeepLinkResult
import app.api.model.AdblockStats
import app.api.model.AppVersionStatus
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.vpn.ProxyServer as ServerConfig
import app.api.model.ShortcutSettings
import app.bundles.ClusterEntity
import app.bundles.CountryGroup as ShortcutGroupWithShortcutsEntity
import app.bundles.JoinedProductEntity
import app.bundles.OfferEntity
import app.bundles.ProductBundleEntity
import app.bundles.ProductEntity
import app.bundles.ProductsBundle as AppProductsBundle
import app.bundles.ProductsBundleEntity
import app.bundles.ProfileBundle
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupEntity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.bundles.ShortcutsBundleV2
import app.bundles.UsageEntity
import app.onboarding.ResetFlag
import app.vpn.FailedCluster
import app.vpn.OptimalLocationMeta
import app.vpn.ShortcutConnectionShort
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.Env
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Store for app settings, session values and cached entities; reads are plain values, while
 * observe methods return streams that emit again when the stored value changes.
 */
interface AppState {

	fun decryptValue(filename: String): String

	var serverConfigs: Array<ServerConfig>

	var currentServerConfig: ServerConfig

	fun clearSession()

	fun setSecret(value: String)

	fun getSecret(): String

	fun setUserStatus(value: String)

	fun getUserStatus(): String

	fun setNodePing(slug: String, ping: Int)

	fun getNodePing(slug: String): Int

	fun setDeviceCount(count: Int)

	fun getDeviceCount(): Int

	fun setVpnDisallowedApps(value: List<String>)

	fun getVpnDisallowedApps(): List<String>

	fun vpnDisallowedApp(): Flowable<List<String>>

	fun wasLocationPermissionAsked(): Boolean

	fun clearDisallowedApps()

	fun isPrivacyAgreed(): Boolean

	fun setPrivacyAgreed()

	fun setEnhancersWebEnabled(value: Boolean)

	fun isEnhancersWebEnabled(): Boolean

	fun setAdblockStats(stats: AdblockStats)

	fun getAdblockStats(): AdblockStats

	fun isEnhancersShieldEnabled(): Boolean

	fun setNotificationsEnabled(value: Boolean)

	fun isNotificationsEnabled(): Flowable<Boolean>

	fun observeNotifications(): Flowable<Boolean>

	fun isAnalyticsOptIn(): Boolean

	fun setAnalyticsOptIn(value: Boolean)

	fun isPayWallInitiated(): Boolean

	fun setAllowAnalytics(value: Boolean)

	fun isQuickSettingsTileAdded(): Boolean

	fun setQuickSettingsAdded(value: Boolean)

	fun observeQSPreferences(): Flowable<Boolean>

	fun getGeoIpSyncedAt(): Long

	fun setGeoIpSyncedAt(time: Long)

	fun getProfileSyncedAt(): Long

	fun setProfileSyncedAt(time: Long)

	fun getProductsSyncedAt(): Long

	fun setProductsSyncedAt(time: Long)

	fun shouldAskNotificationPermission(): Boolean

	fun clearTimestamps()

	fun getShortcutsSyncedAt(): Long

	fun resetShortcutsSyncedAt()

	fun setShortcutsSyncedAt(time: Long)

	fun getShortcutGroupsCount(): Single<Int>

	fun getShortcutsCount(): Single<Int>

	fun setShortcutsCacheTtl(ttl: Long)

	fun getShortcutsCacheTtl(): Long

	fun observeOptimalLocationMeta(): Flowable<OptimalLocationMeta>

	fun getAppConfig(): OptimalLocationMeta

	fun getEnv(): Env

	fun saveProductsBundle(productsBundle: ProductsBundleEntity)

	fun getShortcutById(id: String): Maybe<ShortcutV2Entity>

	fun setShownOfferSkus(value: Set<String>)

	fun getShownOfferSkus(): Set<String>

	fun setOverallShortcutActivation(count: Int)

	fun getOverallShortcutActivation(): Int

	fun setShortcutActivationTap(groupSlug: String, time: Long)

	fun getShortcutActivationTap(groupSlug: String): Long

	fun setDebugMode(value: Boolean)

	fun shouldShowChromeExt(): Boolean

	fun upsertCluster(cluster: ClusterEntity)

	fun getTestVariant(): ResetFlag

	fun setTestVariant(value: ResetFlag)

	fun setActiveTests(tests: Set<String>)

	fun getActiveTests(): Set<String>

	fun getSupportedSubs(): List<String>

	fun setSupportedSubs(subs: List<String>)

	fun isOnboardingCompleted(): Boolean

	fun markOnboardingDone()

	fun enableExtraFeatures()

	fun getShortcutGroups(type: GroupType): Maybe<ShortcutGroupWithShortcutsEntity>

	fun observePickerAndStreamingGroups(): Flowable<List<ShortcutGroupWithShortcutsEntity>>

	fun getShortcutWithClusters(id: String): Maybe<ShortcutV2WithShortcutGroupWithClustersEntity>

	fun getShortcutWithClustersBySlug(slug: String): Maybe<ShortcutV2WithShortcutGroupWithClustersEntity>

	fun observeShortcutWithClusters(id: String): Flowable<ShortcutV2WithShortcutGroupWithClustersEntity>

	fun getPickerAndStreamingGroups(): Maybe<List<ShortcutGroupWithShortcutsEntity>>

	fun getAccessToken(): String

	fun getRefreshToken(): String

	fun setRefreshToken(refreshToken: String)

	fun setAuthToken(token: String)

	fun setCountryCode(username: String)

	fun setNodePassword(password: String)

	fun getNodeUsername(): String

	fun getNodePassword(): String

	fun getAccountType(): String

	fun setAccountType(accountType: String)

	fun getAccountRole(): String

	fun setAccountRole(accountRole: String)

	fun setUserId(userId: String)

	fun getUserId(): String

	fun setEnabled(isEnabled: Boolean)

	fun getAndroidId(): String

	fun setPrivateKey(value: String)

	fun getAppsflyerId(): String

	fun setDeviceId(value: String)

	fun isAgeConfirmed(): Boolean

	fun getAppLaunchCount(): Int

	fun setAppLaunchCount(value: Int)

	fun setFirstLaunchTimestamp(value: Long)

	fun setShouldTrackAppLaunch(value: Boolean)

	fun shouldTrackAppLaunch(): Boolean

	fun getHost(): String

	fun setAppLaunchTimestamp(timestamp: Long)

	fun saveProductBundle(productBundle: ProductBundleEntity)

	fun saveConsoleProducts(consoleProducts: List<ProductEntity>)

	fun observeChromeExtBannerTapped(): Flowable<Boolean>

	fun setUserEmail(value: String)

	fun setShortcutNodeSlug(slug: String, nodeSlug: String)

	fun getShortcutNodeSlug(slug: String): String

	fun getAppLaunchCountry(): String

	fun setRegion(value: String)

	fun getFirstLaunchCountry(): String

	fun removeFavorite(region: String)

	fun getGuestId(): String

	fun setProtocolName(name: String)

	fun resetRegion()

	fun getLocation(): Location?

	fun setShortcutId(shortcutId: String)

	fun getDeviceName(): String

	fun setUserName(name: String)

	fun getStoredDeviceId(): String

	fun setInstallId(installId: String)

	fun getDeviceModel(): String

	fun observePayWallShown(): Flowable<Boolean>

	fun setShortcutName(value: String)

	fun getShortcutHashtags(slug: String): String

	fun setShortcutHashtags(slug: String, hashtags: String)

	fun observeShortcutGroup(id: String): Flowable<ShortcutGroupWithShortcutsEntity>

	fun observeShortcutGroupBySlug(slug: String): Flowable<ShortcutGroupWithShortcutsEntity>

	fun getProduct(sku: String): Maybe<ProductEntity>

	fun getJoinedProducts(skus: List<String>): Maybe<List<JoinedProductEntity>>

	fun getJoinedProduct(sku: String): Maybe<JoinedProductEntity>

	fun getPurchasesSyncedAt(): Long

	fun setPurchasesSyncedAt(time: Long)

	fun observeProfile(): Flowable<ProfileEntity>

	fun getProfileEntity(): Maybe<ProfileEntity>

	fun createShortcut(groupId: String, servers: Long, fetchedAt: Boolean): Completable

	fun createServerEntry(groupId: String, shortcutId: String, clusterId: String, clusterProtocol: ProtocolType, port: Long): Completable

	fun createServerEntryRange(groupId: String, shortcutId: String, clusterId: String, clusterProtocol: ProtocolType, port: Long, timestamp: Long): Completable

	fun getClusterId(): String

	fun getAppMode(): String

	fun getInstallId(): String

	fun isLoggedIn(): Boolean

	fun getUsage(from: Long, end: Long, now: Long): Maybe<UsageEntity>

	fun setUnleashContextProps(value: Map<String, String>)

	fun getAllPreferences(): Map<String, String>

	fun getReferralCount(): Int

	fun setReferralCount(value: Int)

	fun confirmAge()

	fun wasLocaleChangedOnce(): Boolean

	fun getShortcutLocation(slug: String): String

	fun setShortcutNodeLabel(slug: String, nodeLabel: String)

	fun getShortcutNodeLabel(slug: String): String

	fun setShortcutLastError(groupSlug: String, message: String)

	fun getShortcutLastError(groupSlug: String): String

	fun getSkusSyncedAt(): Long

	fun setSkusSyncedAt(time: Long)

	fun setPayWallUnrequired(value: Boolean)

	fun isPayWallUnrequired(): Boolean

	fun isPayWallCompleted(): Boolean

	fun setChromeExtBannerTapped()

	fun setSplitTunnelingEnabled(value: Boolean)

	fun isSplitTunnelingEnabled(): Boolean

	fun observeSplitTunneling(): Flowable<Boolean>

	fun getShortcutWithGroup(slug: String): Maybe<ShortcutV2WithShortcutGroupEntity>

	fun isUserPremium(): Boolean

	fun isRatingSet(): Boolean

	fun removeDisallowedApp(path: String)

	fun getStoredUserStatus(): String

	fun isIntroTutorialCompleted(): Boolean

	fun clearUserData()

	fun isGeoIpRequested(): Boolean

	fun resetToken()

	fun resetSettings()

	fun getShortcutSettings(): ShortcutSettings

	fun saveProfile(settings: ShortcutSettings)

	fun setShortcutLocation(slug: String, location: String)

	fun getOrder(): List<String>

	fun setInitialPingCandidates(value: List<String>)

	fun setFirstRun(isFirstLaunch: Boolean)

	fun shouldShowIntroTutorial(): Boolean

	fun observeAppMode(): Flowable<AppModeEntity>

	fun observeAppVersionStatus(): Flowable<AppVersionStatus>

	fun getPendingOperation(): UtmBundle?

	fun setSubscriptionInfo(utmBundle: UtmBundle?)

	fun getAppModeEntity(): AppModeEntity

	fun saveAppEntity(appEntity: AppModeEntity)

	fun getSubscriptionInfo(): ShortcutConnectionShort?

	fun setProfileInfo(profile: ShortcutConnectionShort?)

	fun getProfile(): ShortcutConnectionShort?

	fun setUserProfile(profile: ShortcutConnectionShort?)

	fun getNetworkInfo(): DeepLinkResult?

	fun setNetworkInfo(connection: DeepLinkResult?)

	fun getPaywallConfig(): OfferEntity?

	fun getClusterProtocol(): ProtocolType

	fun setShouldPrioritizeHysteria2(isEnabled: Boolean)

	fun clearCache()

	fun clearCredentials()

	fun saveSyncResult(value: AppVersionStatus)

	fun setIspBundle(bundle: IspBundle?)

	fun observeUser(): Flowable<ProfileWithDevicesEntity>

	fun onLogout()

	fun saveAppProductsBundle(appProductsBundle: AppProductsBundle)

	fun saveProfileBundle(bundle: ProfileBundle)

	fun saveShortcutsBundle(shortcutsBundle: ShortcutsBundleV2, commit: Boolean)

	fun clearFailedShortcuts(commit: Boolean)

	fun getJoinedProductBySku(sku: String): Maybe<JoinedProductEntity>

	fun getShortcut(shortcutId: String): String

	fun saveShortcut(shortcutId: String, clusterId: String, clusterProtocol: ProtocolType, port: Long)

	fun setEmail(shortcutId: String)

	fun getShortcuts(shortcutId: String): List<FailedCluster>

	// Older names that callers still use for the same stored values.
	fun getDeviceId(): String = getStoredDeviceId()

	fun getRetryCount(): Int = getAppLaunchCount()

	fun setAttempts(value: Int) = setAppLaunchCount(value)

	fun setLaunchCountry(value: String) = setRegion(value)

	fun setFirstLaunchCountry(value: String) = removeFavorite(value)

	fun isTrialActive(): Boolean = isLoggedIn()

	fun isQuickSettingsAdded(): Boolean = isQuickSettingsTileAdded()

	fun getMetadata(): ResetFlag = getTestVariant()

	fun saveDevice(value: ResetFlag) = setTestVariant(value)

	fun getLastCountryCode(): String = getAppLaunchCountry()

	fun observeConfig(): Maybe<ProfileEntity> = getProfileEntity()

	// The per-shortcut values the connection analytics keep, under their older names.
	fun getGroupSettings(slug: String): String = getShortcutLocation(slug)

	fun setKeyValue(slug: String, location: String) = setShortcutLocation(slug, location)

	fun encryptValue(slug: String): String = getShortcutHashtags(slug)

	fun saveCluster(slug: String, hashtags: String) = setShortcutHashtags(slug, hashtags)

	fun getEncodedValue(slug: String): String = getShortcutNodeLabel(slug)

	fun setPairValue(slug: String, nodeLabel: String) = setShortcutNodeLabel(slug, nodeLabel)

	fun decodeUrl(slug: String): String = getShortcutNodeSlug(slug)

	fun saveCredentials(slug: String, nodeSlug: String) = setShortcutNodeSlug(slug, nodeSlug)

	fun getIntSetting(slug: String): Int = getNodePing(slug)

	fun setCounter(slug: String, position: Int) = setNodePing(slug, position)

	fun getTimestamp(slug: String): Long = getShortcutActivationTap(slug)

	fun saveGroupSyncedAt(slug: String, time: Long) = setShortcutActivationTap(slug, time)

	/** Read by FeatureRepository (marketing flags and UTM link); the store keeps them beside their setters. */
	fun getUserEmail(): String

	fun isAutoConnect(): Boolean

	fun isLocked(): Boolean

	fun observeSignedIn(): Flowable<Boolean>

	// The names the profile repository (app.vpn.ProfileRepositoryImpl) reads and writes, on the store's keys.
	fun isActive(): Boolean = isPayWallInitiated()
	fun isRegistered(): Boolean = shouldShowIntroTutorial()
	fun isTunnelRunning(): Boolean = isIntroTutorialCompleted()
	fun setAutoConnect(value: Boolean) = setQuickSettingsAdded(value)
	fun observeTunnelEnabled(): Flowable<Boolean> = observeQSPreferences()
	fun disconnect() = resetSettings()
	fun isPremium(): Boolean = shouldShowChromeExt()
	fun isSubscribed(): Boolean = isOnboardingCompleted()
	fun requestSync() = markOnboardingDone()
	fun isTestMode(): Boolean = isPayWallUnrequired()
	fun setPremiumMode(value: Boolean) = setAllowAnalytics(value)
	fun isFreeTrialUsed(): Boolean = isAnalyticsOptIn()
	fun clearAnalytics() = clearCredentials()
	fun getSyncInterval(): Long = getProfileSyncedAt()
	fun setCacheTime(time: Long) = setProfileSyncedAt(time)
	fun setRegistrationId(password: String) = setNodePassword(password)
	fun observeAccount(): Flowable<ProfileEntity> = observeProfile()
}
