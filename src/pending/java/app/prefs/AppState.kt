package app.prefs

import android.location.Location
import app.analytics.IspBundle
import app.analytics.UtmBundle
import app.api.DeepLinkResult2
import app.api.model.AdblockStats
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.api.model.ServerInfo
import app.api.model.ShortcutSettings
import app.api.model.SyncResult
import app.bundles.ClusterEntity
import app.bundles.CountryGroup
import app.bundles.JoinedProductEntity
import app.bundles.OfferEntity
import app.bundles.ProductBundleEntity
import app.bundles.ProductEntity
import app.bundles.ProductsBundle
import app.bundles.ProductsBundleEntity
import app.bundles.ProfileBundle
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.bundles.ShortcutV2WithClustersEntity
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

	fun getShortcutName(shortcutId: String): String

	fun getDeviceId(): String

	fun getClusterName(clusterId: String): String

	fun getLaunchCount(): Int

	fun clearTokens()

	fun saveShortcutSettings(settings: ShortcutSettings)

	fun getEmail(): String

	fun getInstallId(): String

	fun setEmail(email: String)

	fun setFirstRun(value: Boolean)

	fun markOnboardingDone()

	fun setShortcutName(shortcutId: String, name: String)

	fun getProfileId(): String

	fun isPrivacyAgreed(): Boolean

	fun saveProductsBundle(appProductsBundle: ProductsBundle)

	fun setInstallId(value: String)

	fun clearProfile()

	fun saveProductsBundleEntity(bundle: ProductsBundleEntity)

	fun resetRegion()

	fun setFavoriteIds(ids: Set<String>)

	fun getFavoriteShortcutIds(): List<String>

	fun setCountryCode(value: String)

	fun getServers(): Array<ServerInfo>

	fun getCountryCode(): String

	fun getClusterProtocol(): ProtocolType

	fun getTimestamp(key: String): Long

	fun clearData()

	/**
	 * Returns a Single, so callers get one result per call; use observeShortcut to keep receiving
	 * updates.
	 */
	fun fetchShortcut(groupType: GroupType): Single<ShortcutV2WithShortcutGroupWithClustersEntity>

	fun observeShortcut(shortcutId: String): Flowable<ShortcutV2WithShortcutGroupWithClustersEntity>

	fun clearAll()

	fun getLanguage(): String

	fun getLastSyncTime(): Long

	fun setLastSyncTime(value: Long)

	fun getFailedClusters(shortcutId: String): List<FailedCluster>

	fun setProfileId(value: String)

	fun setLaunchCount(value: Int)

	fun setLanguage(value: String)

	fun setServerTime(value: Long)

	fun getRegionCode(): String

	fun getServerTime(): Long

	fun isFirstRun(): Boolean

	fun setDisabledApps(apps: Set<String>)

	fun getVersionName(): String

	/**
	 * Nullable: null is returned when no deep link result is stored.
	 */
	fun getDeepLinkResult(): DeepLinkResult2?

	fun saveGroupSyncedAt(groupId: String, timestamp: Long, enabled: Boolean): Completable

	fun setAutoConnectEnabled(enabled: Boolean)

	/**
	 * Passing null stores the absence of a bundle.
	 */
	fun setUtmBundle(bundle: UtmBundle?)

	fun isAutoConnectEnabled(): Boolean

	fun getClusters(clusterIds: List<String>): Single<List<ClusterEntity>>

	fun getSecret(): String

	fun setRetryCount(value: Int)

	fun getAppConfig(): OptimalLocationMeta

	fun setTimestamp(key: String, value: Long)

	fun incrementEnhancersCounter()

	/**
	 * Passing null stores the absence of a last connection.
	 */
	fun setLastConnection(connection: ShortcutConnectionShort?)

	fun resetCounter()

	fun getAllPreferences(): Map<String, String>

	fun setDebugMode(enabled: Boolean)

	fun getEnv(): Env

	fun getShortcutCount(): Maybe<Int>

	fun getDisabledApps(): Set<String>

	fun getShortcutWithGroup(shortcutId: String): Single<ShortcutV2WithShortcutGroupEntity>

	fun setClusterName(clusterId: String, name: String)

	fun clearFavorites()

	fun getKeyValue(key: String): String

	fun setUserName(value: String)

	fun saveProductBundle(bundle: ProductBundleEntity)

	fun setCounter(key: String, value: Int)

	fun saveProfileBundle(bundle: ProfileBundle)

	/**
	 * Passing null stores the absence of a deep link result.
	 */
	fun setDeepLinkResult(result: DeepLinkResult2?)

	fun getJoinedProduct(): JoinedProductEntity?

	fun getInstalledAt(): Long

	fun setSecret(value: String)

	fun getShortcutWithClusters(shortcutId: String): Single<ShortcutV2WithClustersEntity>

	fun saveSettings(settings: AppModeEntity)

	fun observePrivacyAgreed(): Flowable<Boolean>

	fun getEncodedValue(key: String): String

	fun isOnboardingShown(): Boolean

	fun setVersionName(value: String)

	fun getBlockedCount(): Maybe<Int>

	fun saveConnection(shortcutId: String, clusterId: String, protocol: ProtocolType, timestamp: Long)

	fun setEncoded(key: String, value: String)

	fun observeShortcutWithClusters(shortcutId: String): Flowable<ShortcutV2WithClustersEntity>

	fun endSession()

	fun getNextSyncAt(): Long

	fun observeGroupShortcut(groupId: String): Flowable<ShortcutV2WithShortcutGroupWithClustersEntity>

	fun getCounter(key: String): Int

	fun setShortcutId(value: String)

	fun getShortcutId(): String

	fun startSession()

	fun isClearShieldEnabled(): Boolean

	fun setClusterId(value: String)

	fun setRegionCode(value: String)

	fun getAccessToken(): String

	fun getClusterId(): String

	/**
	 * Takes string values by key; the counterpart of getAllPreferences.
	 */
	fun setAllPreferences(values: Map<String, String>)

	fun setBrand(value: String)

	fun isRegistered(): Boolean

	fun findShortcutByCluster(clusterId: String): Single<ShortcutV2WithClustersEntity>

	/**
	 * Passing null stores the absence of a pending connection.
	 */
	fun setPendingConnection(connection: ShortcutConnectionShort?)

	fun getUtmBundle(): UtmBundle?

	fun setPrivacyAgreed(value: Boolean)

	fun clearRegionCode()

	fun getBrand(): String

	fun isPremium(): Boolean

	fun getSelectedServer(): ServerInfo

	fun saveAdblockStats(stats: AdblockStats)

	fun getExpiryTime(): Long

	fun observeProfileWithDevices(): Flowable<ProfileWithDevicesEntity>

	fun getVersionCode(): Int

	fun setFavoriteShortcutIds(ids: List<String>)

	fun isRatingPromptShown(): Boolean

	fun isQuickSettingsTileAdded(): Boolean

	fun observeProfile(): Flowable<ProfileEntity>

	fun shouldShowRulesMigration(): Boolean

	fun getUserName(): String

	fun setRatingPromptShown(value: Boolean)

	fun setQuickSettingsTileAdded(value: Boolean)

	fun getProfile(): Single<ProfileEntity>

	fun getPlatform(): String

	fun getAppId(): String

	fun observeSplitTunnelingEnabled(): Flowable<Boolean>

	/**
	 * Updates the stored shortcut, cluster, protocol and start time in the app config; the
	 * Completable finishes after the write.
	 */
	fun saveShortcutConnection(
		groupId: String,
		shortcutId: String,
		clusterId: String,
		clusterProtocol: ProtocolType,
		timestamp: Long
	): Completable

	fun setDomains(domains: List<String>)

	fun setNextSyncAt(value: Long)

	fun getCountryName(countryCode: String): String

	fun setExpiryTime(value: Long)

	fun getCluster(clusterId: String): Single<ClusterEntity>

	fun getCountryGroup(countryCode: String): Single<CountryGroup>

	fun getCityName(cityId: String): String

	fun setOnboardingShown(shown: Boolean)

	fun getTunnelOwnerPackage(): String

	fun setTunnelOwnerPackage(value: String)

	fun getLastConnection(): ShortcutConnectionShort?

	fun getFavoriteIds(): Set<String>

	fun setPlatform(value: String)

	fun setInstalledAt(value: Long)

	fun getPushToken(): String

	fun getUserId(): String

	fun observeAnalyticsOptIn(): Flowable<Boolean>

	fun getProtocolName(protocolId: String): String

	/**
	 * When replace is true the bundle is meant to take the place of stored shortcuts rather than
	 * be merged with them.
	 */
	fun saveShortcutsBundle(bundle: ShortcutsBundleV2, replace: Boolean)

	fun setUserId(value: String)

	fun getPendingConnection(): ShortcutConnectionShort?

	fun isDebugMode(): Boolean

	fun setAnalyticsOptedIn(value: Boolean)

	fun setIspBundle(bundle: IspBundle?)

	fun observeSettings(): Flowable<AppModeEntity>

	fun setLastUpdated(value: Long)

	fun getLastUpdated(): Long

	fun getRetryCount(): Int

	fun observeAdblockStats(): Flowable<AdblockStats>

	fun getClusterForShortcut(shortcutId: String): Single<ClusterEntity>

	fun observeQuickSettingsTileAdded(): Flowable<Boolean>

	fun setVersionCode(value: Int)

	fun getSettings(): AppModeEntity

	fun getProduct(productId: String): Single<ProductEntity>

	fun getDomains(): List<String>

	fun setSplitTunnelingEnabled(enabled: Boolean)

	fun isConnected(): Boolean

	fun getSessionId(): String

	fun isSplitTunnelingEnabled(): Boolean

	fun setAppId(value: String)

	fun resetTimestamps()

	fun observeWebClearEnabled(): Flowable<Boolean>

	fun isPasswordResetEnabled(): Boolean

	fun setSelectedServer(server: ServerInfo)

	fun getShortcuts(): Single<List<ShortcutV2WithShortcutGroupWithClustersEntity>>

	fun setConnected(connected: Boolean)

	fun isAnalyticsOptedIn(): Boolean

	fun observeVpnDisallowedApps(): Flowable<List<String>>

	/**
	 * Same as saveShortcutConnection but also records an end time, so both ends of the connection
	 * range are kept.
	 */
	fun saveShortcutConnectionRange(
		groupId: String,
		shortcutId: String,
		clusterId: String,
		clusterProtocol: ProtocolType,
		startTime: Long,
		endTime: Long
	): Completable

	fun saveCountryGroups(groups: List<CountryGroup>)

	fun saveOffer(offer: OfferEntity)

	fun getSyncInterval(): Long

	fun setDeviceId(value: String)

	/**
	 * Nullable: null is returned when no location is known.
	 */
	fun getLastLocation(): Location?

	fun setKeyValue(key: String, value: String)

	fun observeClearShieldEnabled(): Flowable<Boolean>

	/**
	 * The interval is in milliseconds, as the parameter name states.
	 */
	fun setSyncInterval(intervalMs: Long)

	fun isTunnelRunning(): Boolean

	fun setVpnDisallowedApps(apps: List<String>)

	fun setCountryName(countryCode: String, name: String)

	fun getUserGroup(): Int

	fun saveSyncResult(result: SyncResult)

	fun setSuspended(suspended: Boolean)

	/**
	 * from and to bound the usage window and interval sets the bucket size, all as Long values.
	 */
	fun getUsage(from: Long, to: Long, interval: Long): Single<UsageEntity>

	fun getShortcutSettings(): ShortcutSettings

	fun observeAppConfig(): Flowable<OptimalLocationMeta>

	fun getVpnDisallowedApps(): List<String>

	fun getResetFlag(): ResetFlag

	fun isProUser(): Boolean

	fun observeShortcuts(): Flowable<List<ShortcutV2WithShortcutGroupWithClustersEntity>>

	fun setResetFlag(flag: ResetFlag)

	fun setCacheTime(time: Long)

	fun setPendingUrl(url: String)

	fun setWebClearEnabled(value: Boolean)

	fun isSuspended(): Boolean

	fun getSyncResult(): SyncResult

	fun clearPendingUrl()

	fun isWebClearEnabled(): Boolean

	fun isFreeTrialUsed(): Boolean

	fun clearCache()

	fun setServers(servers: Array<ServerInfo>)

	fun getPendingUrl(): String

	fun setRefreshToken(token: String)

	fun setAccessToken(token: String)

	fun setClearShieldEnabled(value: Boolean)

	fun setPushToken(token: String)

	fun isProtocolManual(): Boolean

	fun setLastCheckTime(value: Long)

	fun isUpdateRequired(): Boolean

	fun getRefreshTokenValue(): String

	fun resetEnhancersCounter()

	fun setUserGroup(value: Int)
}
