/*
 * Keeps the app's persisted state behind the AppState interface, using three SharedPreferences
 * stores (plain, encrypted and guest) and a database. Simple values live under fixed keys or keys
 * with a slug suffix. Object values are stored as Gson JSON and decoded with the TypeToken fields,
 * and most JSON reads clear their key and fall back to a default or null when parsing throws.
 * BehaviorSubjects are seeded from stored values when the object is built and exposed as
 * Flowables, but no setter here calls onNext on them. resetToken and resetRegion wipe listed keys
 * and tables, and failed clusters per shortcut are kept as "clusterId::protocol::port" string
 * sets, with a separate set listing which shortcuts have entries.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.util.Base64

import androidx.core.content.edit

import app.api.DeepLinkResult2 as DeepLinkResult

import app.onboarding.ResetFlag

import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.Env

import work.constraints.WorkerRunnable as ProductsBundleEntityAction

import java.lang.reflect.Type
import java.time.Instant

import app.main.ShortcutSyncTask as ShortcutsBundleAction


import app.bundles.ProductsBundle as AppProductsBundle
import app.bundles.ClusterEntity
import app.bundles.JoinedProductEntity
import app.bundles.OfferEntity
import app.bundles.ProductBundleEntity
import app.bundles.ProductEntity
import app.bundles.ProductsBundleEntity
import app.bundles.ProfileBundle
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.bundles.ProtocolDataEntity
import app.bundles.CountryGroup as ShortcutGroupWithShortcutsEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupEntity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.bundles.ShortcutsBundleV2
import app.bundles.DayOfUseEntity
import app.bundles.UsageEntity
import app.bundles.UsageSummary
import app.bundles.splitIntoDayChunks

import app.api.model.AdblockStats
import app.api.model.AppVersionStatus
import app.api.model.defaultProtocol as DEFAULT_PROTOCOL_TYPE
import app.api.model.DeviceIdApiModel
import app.api.model.GroupType
import app.api.model.Platform
import app.api.model.ProtocolType
import app.vpn.ProxyServer as ServerConfig
import app.api.model.ShortcutSettings

import app.vpn.FailedCluster
import app.vpn.OptimalLocationMeta
import app.vpn.ShortcutConnectionShort

import app.analytics.IspBundle
import app.analytics.UtmBundle

/**
 * Every getter reads its store on each call and every setter writes straight through, so the only
 * state held in memory is the subjects, the listeners and the two server-config fields. Setters
 * use the edit extension without commit, so their writes are applied asynchronously unless a
 * caller passes commit = true.
 */
class AppPreferencesStore(
    val gson: com.google.gson.Gson,
    val database: AppDatabase,
    val context: Context,
    val preferences: SharedPreferences,
    val encryptedPreferences: SharedPreferences,
    val guestPreferences: SharedPreferences
) : AppState {

    /**
     * Gson needs these captured Type objects to decode generic-safe JSON. Kotlin initializes
     * properties in declaration order, and several subject defaults below call getters that use
     * these tokens, so the tokens must stay declared above the subjects.
     */
    val deepLinkType: Type = object : com.google.gson.reflect.TypeToken<DeepLinkResult>() {}.type

    val shortcutLocationType: Type = object : com.google.gson.reflect.TypeToken<ShortcutConnectionShort>() {}.type

    val optimalLocationMetaType: Type = object : com.google.gson.reflect.TypeToken<OptimalLocationMeta>() {}.type

    val ispBundleType: Type = object : com.google.gson.reflect.TypeToken<IspBundle>() {}.type

    val activeOfferType: Type = object : com.google.gson.reflect.TypeToken<OfferEntity>() {}.type

    val utmBundleType: Type = object : com.google.gson.reflect.TypeToken<UtmBundle>() {}.type

    val appModeType: Type = object : com.google.gson.reflect.TypeToken<AppModeEntity>() {}.type

    val shortcutsSettingsType: Type = object : com.google.gson.reflect.TypeToken<ShortcutSettings>() {}.type

    val adblockStatsType: Type = object : com.google.gson.reflect.TypeToken<AdblockStats>() {}.type

    /**
     * Each subject takes its first value from storage once, at construction, and BehaviorSubject
     * replays its latest value to each new subscriber. Later writes through this class's setters
     * do not reach the subjects directly.
     */
    val privacyAgreedSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.createDefault(isPrivacyAgreed())

    val analyticsOptInSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.createDefault(isAnalyticsOptIn())

    /**
     * This subject reads the key directly with default false, and clearSession writes true to that
     * same key.
     */
    val payWallShownSubject: io.reactivex.subjects.BehaviorSubject<Boolean> =
        io.reactivex.subjects.BehaviorSubject.createDefault(preferences.getBoolean("KEY_PAY_WALL_SHOWN", false))

    /**
     * Seeded through getAppVersionStatus, which throws for any stored int outside 0..3, so a bad
     * stored value makes constructing this class throw.
     */
    val appVersionStatusSubject: io.reactivex.subjects.BehaviorSubject<AppVersionStatus> =
        io.reactivex.subjects.BehaviorSubject.createDefault(getAppVersionStatus())

    /**
     * Seeded from getAppModeEntity. If the stored app-mode JSON does not parse, that key is
     * blanked during construction and the default AppModeEntity is used.
     */
    val appModeSubject: io.reactivex.subjects.BehaviorSubject<AppModeEntity> =
        io.reactivex.subjects.BehaviorSubject.createDefault(getAppModeEntity())

    val enhancersWebSubject: io.reactivex.subjects.BehaviorSubject<Boolean> =
        io.reactivex.subjects.BehaviorSubject.createDefault(isEnhancersWebEnabled())

    val enhancersShieldSubject: io.reactivex.subjects.BehaviorSubject<Boolean> =
        io.reactivex.subjects.BehaviorSubject.createDefault(isEnhancersShieldEnabled())

    /**
     * getAppConfig may blank an unparseable KEY_OPTIMAL_LOCATION_META during construction, and
     * then this subject starts with a default OptimalLocationMeta.
     */
    val optimalLocationMetaSubject: io.reactivex.subjects.BehaviorSubject<OptimalLocationMeta> =
        io.reactivex.subjects.BehaviorSubject.createDefault(getAppConfig())

    val chromeExtBannerSubject: io.reactivex.subjects.BehaviorSubject<Boolean> =
        io.reactivex.subjects.BehaviorSubject.createDefault(preferences.getBoolean("KEY_CHROME_EXT_BANNER_TAPPED", false))

    /**
     * Stored as a string set, so the initial list has no duplicates and no guaranteed order.
     */
    val vpnDisallowedAppsSubject: io.reactivex.subjects.BehaviorSubject<List<String>> =
        io.reactivex.subjects.BehaviorSubject.createDefault(getVpnDisallowedApps())

    val splitTunnelingSubject: io.reactivex.subjects.BehaviorSubject<Boolean> =
        io.reactivex.subjects.BehaviorSubject.createDefault(isSplitTunnelingEnabled())

    val quickSettingsTileSubject: io.reactivex.subjects.BehaviorSubject<Boolean> =
        io.reactivex.subjects.BehaviorSubject.createDefault(isQuickSettingsTileAdded())

    /**
     * Both token subjects start with "" when no token is stored, which is the same value the
     * getters return for a missing key.
     */
    val accessTokenSubject: io.reactivex.subjects.BehaviorSubject<String> =
        io.reactivex.subjects.BehaviorSubject.createDefault(getAccessToken())

    val refreshTokenSubject: io.reactivex.subjects.BehaviorSubject<String> =
        io.reactivex.subjects.BehaviorSubject.createDefault(getRefreshToken())

    /**
     * SharedPreferences holds registered change listeners only weakly, so these fields keep the
     * two listeners reachable for as long as this object lives.
     */
    val preferenceListener = PrefsChangeListener(this)

    val encryptedPreferenceListener = TokenPrefsListener(this)

    /**
     * Runs after every property above is set, including both listeners, but before the key lists
     * and defaultSupportedSubs declared below are initialized.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        encryptedPreferences.registerOnSharedPreferenceChangeListener(encryptedPreferenceListener)
    }

    /**
     * resetToken removes these keys from the plain preferences. remove() matches exact key names
     * only, so each entry clears just the key spelled exactly that way. Keys not listed here, such
     * as KEY_ISP_BUNDLE or KEY_APP_MODE, survive a reset.
     */
    val userPreferenceKeys = listOf(
        "KEY_NON_CONSUMED_DEEP_LINK",
        "KEY_LAST_ATTEMPTED_SHORTCUT",
        "KEY_LAST_CONNECTED_SHORTCUT",
        "KEY_AGE_CONFIRMED",
        "KEY_TAG_SCAN",
        "KEY_OVER_ALL_SHORTCUT_ACTIVATION",
        "KEY_SHORTCUT_ACTIVATION_",
        "KEY_SHORTCUT_ACTIVATION_TAP_",
        "KEY_FIRST_PURCHASE",
        "KEY_RATING_SET",
        "KEY_LAST_ACCOUNT_STATE",
        "KEY_CONFIG_SHOWN_OFFER_SKU",
        "KEY_CONFIG_OFFER_SHOW_TIME",
        "KEY_CONFIG_OFFER_COUNTER_TIME",
        "KEY_ANONYMOUS_USER",
        "KEY_SHOULD_ASK_NOTIFICATION_PERMISSION",
        "KEY_SHORTCUTS_CACHE_TTL",
        "KEY_SHORTCUTS_SYNCED_AT",
        "KEY_PROFILE_SYNCED_AT",
        "KEY_GEOIP_SYNCED_AT",
        "KEY_PRODUCTS_SYNCED_AT",
        "KEY_SKUS_SYNCED_AT",
        "KEY_ENHANCERS_NEW_CLEAR_WEB_ENABLED",
        "KEY_ENHANCERS_NEW_CLEAR_SHIELD_ENABLED",
        "KEY_INTRO_TUTORIAL_COMPLETED",
        "KEY_UNLEASH_CONTEXT_PROPS",
        "KEY_VPN_DISALLOWED_APPS"
    )

    /**
     * resetToken removes these keys from the encrypted store. Encrypted keys not listed here, such
     * as KEY_CLIENT_ID, KEY_USER_ID, KEY_USER_EMAIL, KEY_ANDROID_ID and KEY_USER_STATUS, keep
     * their values.
     */
    val encryptedPreferenceKeys = listOf(
        "KEY_REFRESH_TOKEN",
        "KEY_ACCESS_TOKEN",
        "KEY_NODE_USERNAME",
        "KEY_NODE_PASSWORD",
        "KEY_USER_ACC_STATE",
        "KEY_USER_ACC_TYPE",
        "KEY_USER_ACC_ROLE",
        "KEY_USER_PREMIUM"
    )

    /**
     * resetRegion clears exactly these keys from the guest store.
     */
    val guestPreferenceKeys = listOf("KEY_GUEST_ID")

    /**
     * getSupportedSubs returns these values when KEY_SUPPORTED_SUBS has never been written.
     */
    val defaultSupportedSubs = setOf(
        "clearvpn3.android.week",
        "clearvpn3.android.month.trial",
        "clearvpn3.android.1year.trial"
    )

    /**
     * Reads the named asset as text and returns it unchanged apart from line endings. useLines
     * closes the reader when the block ends, and a newline is appended after every line including
     * the last: "a\nb" becomes "a\nb\n", and an empty asset yields "".
     */
    override fun decryptValue(filename: String): String {
        val outputStringBuilder = StringBuilder()
        return context.assets.open(filename).bufferedReader().useLines { lines ->
            lines.forEach { line ->
                outputStringBuilder.append(line).append('\n')
            }
            outputStringBuilder.toString()
        }
    }

    /**
     * These two fields are held in memory only and never persisted, so each new instance starts
     * with an empty array and a config built from two empty strings.
     */
    override var serverConfigs: Array<ServerConfig> = emptyArray()

    override var currentServerConfig: ServerConfig = ServerConfig("", "")

    /**
     * Sets KEY_PAY_WALL_SHOWN to true, the key payWallShownSubject was seeded from.
     */
    override fun clearSession() {
        preferences.edit { putBoolean("KEY_PAY_WALL_SHOWN", true) }
    }

    override fun setSecret(value: String) {
        encryptedPreferences.edit { putString("KEY_CLIENT_ID", value) }
    }

    /**
     * Returns "" when KEY_CLIENT_ID is absent. The ?: guards the platform type returned by
     * getString.
     */
    override fun getSecret(): String {
        return encryptedPreferences.getString("KEY_CLIENT_ID", "") ?: ""
    }

    override fun setUserStatus(value: String) {
        encryptedPreferences.edit { putString("KEY_USER_ACC_STATE", value) }
    }

    override fun getUserStatus(): String {
        return encryptedPreferences.getString("KEY_USER_ACC_STATE", "") ?: ""
    }

    /**
     * Each slug gets its own key, for example slug "de-1" is stored under
     * KEY_SHORTCUT_NODE_PING_de-1.
     */
    override fun setNodePing(slug: String, ping: Int) {
        preferences.edit { putInt("KEY_SHORTCUT_NODE_PING_$slug", ping) }
    }

    /**
     * A slug with no recorded ping reads as Int.MAX_VALUE, which is larger than any ping actually
     * stored.
     */
    override fun getNodePing(slug: String): Int {
        return preferences.getInt("KEY_SHORTCUT_NODE_PING_$slug", Int.MAX_VALUE)
    }

    override fun setDeviceCount(count: Int) {
        preferences.edit { putInt("KEY_DEVICE_COUNT", count) }
    }

    override fun getDeviceCount(): Int {
        return preferences.getInt("KEY_DEVICE_COUNT", 0)
    }

    /**
     * Converting to a set drops duplicates and order: ["a","a","b"] is stored as {a, b}.
     */
    override fun setVpnDisallowedApps(value: List<String>) {
        preferences.edit { putStringSet("KEY_VPN_DISALLOWED_APPS", value.toSet()) }
    }

    override fun getVpnDisallowedApps(): List<String> {
        return preferences.getStringSet("KEY_VPN_DISALLOWED_APPS", emptySet())
            ?.toList()
            .orEmpty()
    }

    /**
     * With LATEST backpressure, a slow subscriber receives only the most recent value and the ones
     * in between are dropped. Every observe method in this class uses the same strategy.
     */
    override fun vpnDisallowedApp(): io.reactivex.Flowable<List<String>> {
        return vpnDisallowedAppsSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    override fun wasLocationPermissionAsked(): Boolean {
        return preferences.getBoolean("KEY_LOCATION_PERMISSION_WAS_ASKED", false)
    }

    /**
     * Writes true to KEY_LOCATION_PERMISSION_WAS_ASKED, the key wasLocationPermissionAsked reads.
     */
    override fun clearDisallowedApps() {
        preferences.edit { putBoolean("KEY_LOCATION_PERMISSION_WAS_ASKED", true) }
    }

    /**
     * Defaults to true when the key was never written, and setPrivacyAgreed can only write true.
     */
    override fun isPrivacyAgreed(): Boolean {
        return preferences.getBoolean("KEY_PRIVACY_AGREED", true)
    }

    override fun setPrivacyAgreed() {
        preferences.edit { putBoolean("KEY_PRIVACY_AGREED", true) }
    }

    override fun setEnhancersWebEnabled(value: Boolean) {
        preferences.edit { putBoolean("KEY_ENHANCERS_NEW_CLEAR_WEB_ENABLED", value) }
    }

    override fun isEnhancersWebEnabled(): Boolean {
        return preferences.getBoolean("KEY_ENHANCERS_NEW_CLEAR_WEB_ENABLED", false)
    }

    override fun setAdblockStats(stats: AdblockStats) {
        preferences.edit { putString("KEY_ADBLOCK_STATS", gson.toJson(stats)) }
    }

    /**
     * An empty or missing value returns a fresh AdblockStats. Unlike most JSON reads here, a parse
     * failure is not caught in this method.
     */
    override fun getAdblockStats(): AdblockStats {
        val value = preferences.getString("KEY_ADBLOCK_STATS", "").orEmpty()
        return if (value.isEmpty()) {
            AdblockStats()
        } else {
            gson.fromJson<Any?>(value, adblockStatsType) as AdblockStats
        }
    }

    override fun isEnhancersShieldEnabled(): Boolean {
        return preferences.getBoolean("KEY_ENHANCERS_NEW_CLEAR_SHIELD_ENABLED", false)
    }

    /**
     * Writes the shield key, so isEnhancersShieldEnabled reads back whatever is passed here.
     */
    override fun setNotificationsEnabled(value: Boolean) {
        preferences.edit { putBoolean("KEY_ENHANCERS_NEW_CLEAR_SHIELD_ENABLED", value) }
    }

    /**
     * Streams enhancersWebSubject, while observeNotifications below streams
     * enhancersShieldSubject.
     */
    override fun isNotificationsEnabled(): io.reactivex.Flowable<Boolean> {
        return enhancersWebSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    override fun observeNotifications(): io.reactivex.Flowable<Boolean> {
        return enhancersShieldSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * Defaults to true, and analyticsOptInSubject is seeded from this value at construction.
     */
    override fun isAnalyticsOptIn(): Boolean {
        return preferences.getBoolean("KEY_ANALYTICS_OPT_IN", true)
    }

    /**
     * Writes KEY_PAY_WALL_INITIATED, which isPayWallInitiated reads. setAllowAnalytics is the
     * method that writes KEY_ANALYTICS_OPT_IN.
     */
    override fun setAnalyticsOptIn(value: Boolean) {
        preferences.edit { putBoolean("KEY_PAY_WALL_INITIATED", value) }
    }

    override fun isPayWallInitiated(): Boolean {
        return preferences.getBoolean("KEY_PAY_WALL_INITIATED", false)
    }

    override fun setAllowAnalytics(value: Boolean) {
        preferences.edit { putBoolean("KEY_ANALYTICS_OPT_IN", value) }
    }

    override fun isQuickSettingsTileAdded(): Boolean {
        return preferences.getBoolean("KEY_QUICK_SETTINGS_TILE_ADDED", false)
    }

    override fun setQuickSettingsAdded(value: Boolean) {
        preferences.edit { putBoolean("KEY_QUICK_SETTINGS_TILE_ADDED", value) }
    }

    override fun observeQSPreferences(): io.reactivex.Flowable<Boolean> {
        return quickSettingsTileSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * All the synced-at getters default to 0L, so "never synced" and "reset" read back the same.
     */
    override fun getGeoIpSyncedAt(): Long {
        return preferences.getLong("KEY_GEOIP_SYNCED_AT", 0L)
    }

    override fun setGeoIpSyncedAt(time: Long) {
        preferences.edit { putLong("KEY_GEOIP_SYNCED_AT", time) }
    }

    override fun getProfileSyncedAt(): Long {
        return preferences.getLong("KEY_PROFILE_SYNCED_AT", 0L)
    }

    override fun setProfileSyncedAt(time: Long) {
        preferences.edit { putLong("KEY_PROFILE_SYNCED_AT", time) }
    }

    override fun getProductsSyncedAt(): Long {
        return preferences.getLong("KEY_PRODUCTS_SYNCED_AT", 0L)
    }

    override fun setProductsSyncedAt(time: Long) {
        preferences.edit { putLong("KEY_PRODUCTS_SYNCED_AT", time) }
    }

    override fun shouldAskNotificationPermission(): Boolean {
        return preferences.getBoolean("KEY_SHOULD_ASK_NOTIFICATION_PERMISSION", true)
    }

    /**
     * Sets KEY_SHOULD_ASK_NOTIFICATION_PERMISSION to false. shouldAskNotificationPermission
     * returns true until this runs or resetToken removes the key.
     */
    override fun clearTimestamps() {
        preferences.edit { putBoolean("KEY_SHOULD_ASK_NOTIFICATION_PERMISSION", false) }
    }

    override fun getShortcutsSyncedAt(): Long {
        return preferences.getLong("KEY_SHORTCUTS_SYNCED_AT", 0L)
    }

    /**
     * Writing 0L makes the value identical to the default for a missing key.
     */
    override fun resetShortcutsSyncedAt() {
        preferences.edit { putLong("KEY_SHORTCUTS_SYNCED_AT", 0L) }
    }

    override fun setShortcutsSyncedAt(time: Long) {
        preferences.edit { putLong("KEY_SHORTCUTS_SYNCED_AT", time) }
    }

    /**
     * Both counts come straight from the DAOs as a Single, so nothing is read until a subscriber
     * arrives.
     */
    override fun getShortcutGroupsCount(): io.reactivex.Single<Int> {
        return database.groupDao().getCount()
    }

    override fun getShortcutsCount(): io.reactivex.Single<Int> {
        return database.shortcutDao().getCount()
    }

    override fun setShortcutsCacheTtl(ttl: Long) {
        preferences.edit { putLong("KEY_SHORTCUTS_CACHE_TTL", ttl) }
    }

    override fun getShortcutsCacheTtl(): Long {
        // Returns 300 when no TTL has been stored; the unit is whatever callers store with
        // setShortcutsCacheTtl.
        return preferences.getLong("KEY_SHORTCUTS_CACHE_TTL", 300L)
    }

    override fun observeOptimalLocationMeta(): io.reactivex.Flowable<OptimalLocationMeta> {
        return optimalLocationMetaSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * A missing or empty key returns a default OptimalLocationMeta. A value that fails to parse is
     * blanked first, so the next call takes the empty path instead of throwing again.
     */
    override fun getAppConfig(): OptimalLocationMeta {
        val storedMeta = preferences.getString("KEY_OPTIMAL_LOCATION_META", "")
        return if (storedMeta.isNullOrEmpty()) {
            OptimalLocationMeta()
        } else {
            try {
                gson.fromJson<Any?>(storedMeta, optimalLocationMetaType) as OptimalLocationMeta
            } catch (e: Exception) {
                clearOptimalLocationMeta(preferences)
                OptimalLocationMeta()
            }
        }
    }

    /**
     * Only writes the JSON; optimalLocationMetaSubject is not updated by this call.
     */
    fun saveAppConfig(meta: OptimalLocationMeta) {
        preferences.edit { putString("KEY_OPTIMAL_LOCATION_META", gson.toJson(meta)) }
    }

    /**
     * Records when the group was last synced, under the group's slug.
     */
    fun saveGroup(group: ShortcutGroupEntity?, timestamp: Long) {
        // A null group is ignored without writing anything. Otherwise the timestamp is stored
        // under a key ending in the group's slug.
        if (group == null) return
        preferences.edit { putLong("KEY_SHORTCUT_ACTIVATION_${group.slug}", timestamp) }
    }

    /**
     * Takes the store as a parameter, but is only called with this class's plain preferences.
     */
    private fun clearOptimalLocationMeta(preferences: SharedPreferences) {
        preferences.edit { putString("KEY_OPTIMAL_LOCATION_META", "") }
    }

    /**
     * Parses the app-mode JSON again on every call, and so does getHost; neither caches the
     * result.
     */
    override fun getEnv(): Env {
        return getAppModeEntity().env
    }

    override fun saveProductsBundle(productsBundle: ProductsBundleEntity) {
        // The whole bundle save runs inside one runInTransaction call through
        // ProductsBundleEntityAction, with the trailing 1 passed on unchanged.
        database.runInTransaction(ProductsBundleEntityAction(this, productsBundle, 1))
    }

    override fun getShortcutById(id: String): io.reactivex.Maybe<ShortcutV2Entity> {
        // Maps each emitted joined row down to its shortcut field. An empty Maybe stays empty.
        return database.shortcutDao().observeStatus(id).map { it.shortcut }
    }

    override fun setShownOfferSkus(value: Set<String>) {
        preferences.edit { putStringSet("KEY_CONFIG_SHOWN_OFFER_SKU", value) }
    }

    override fun getShownOfferSkus(): Set<String> {
        return preferences.getStringSet("KEY_CONFIG_SHOWN_OFFER_SKU", emptySet()).orEmpty()
    }

    override fun setOverallShortcutActivation(count: Int) {
        preferences.edit { putInt("KEY_OVER_ALL_SHORTCUT_ACTIVATION", count) }
    }

    override fun getOverallShortcutActivation(): Int {
        return preferences.getInt("KEY_OVER_ALL_SHORTCUT_ACTIVATION", 0)
    }

    override fun setShortcutActivationTap(groupSlug: String, time: Long) {
        preferences.edit { putLong("KEY_SHORTCUT_ACTIVATION_TAP_$groupSlug", time) }
    }

    override fun getShortcutActivationTap(groupSlug: String): Long {
        return preferences.getLong("KEY_SHORTCUT_ACTIVATION_TAP_$groupSlug", 0L)
    }

    /**
     * Writes the flag that shouldShowChromeExt reads, which defaults to true when unset.
     */
    override fun setDebugMode(value: Boolean) {
        preferences.edit { putBoolean("KEY_SHOULD_SHOW_CHROME_EXT", value) }
    }

    override fun shouldShowChromeExt(): Boolean {
        return preferences.getBoolean("KEY_SHOULD_SHOW_CHROME_EXT", true)
    }

    /**
     * Tries insert first and falls back to update when insert returns -1. The two calls are not
     * wrapped in a transaction here.
     */
    override fun upsertCluster(cluster: ClusterEntity) {
        val dao = database.clusterDao()

        // Insert returns -1 when the row already exists.
        if (dao.insert(cluster) == -1L) {
            dao.update(cluster)
        }
    }

    override fun getTestVariant(): ResetFlag {
        // Passes -1 to ResetFlag.fromValue when no variant has been stored.
        return ResetFlag.fromValue(preferences.getInt("KEY_TEST_VARIANT", -1))
    }

    override fun setTestVariant(value: ResetFlag) {
        preferences.edit { putInt("KEY_TEST_VARIANT", value.value) }
    }

    override fun setActiveTests(tests: Set<String>) {
        preferences.edit { putStringSet("KEY_ACTIVE_TESTS", tests) }
    }

    override fun getActiveTests(): Set<String> {
        return preferences.getStringSet("KEY_ACTIVE_TESTS", emptySet()).orEmpty()
    }

    override fun getSupportedSubs(): List<String> {
        // When the key is missing, getStringSet returns defaultSupportedSubs. The ?: covers a null
        // return, and the list order follows set iteration.
        return (preferences.getStringSet("KEY_SUPPORTED_SUBS", defaultSupportedSubs)
            ?: defaultSupportedSubs).toList()
    }

    override fun setSupportedSubs(subs: List<String>) {
        preferences.edit { putStringSet("KEY_SUPPORTED_SUBS", subs.toSet()) }
    }

    override fun isOnboardingCompleted(): Boolean {
        return preferences.getBoolean("KEY_INTRO_ONBOARDING_COMPLETED", false)
    }

    override fun markOnboardingDone() {
        preferences.edit { putBoolean("KEY_INTRO_ONBOARDING_COMPLETED", true) }
    }

    override fun enableExtraFeatures() {
        // No-op.
    }

    /**
     * Returns at most one group for the given type from the group DAO.
     */
    override fun getShortcutGroups(type: GroupType): io.reactivex.Maybe<ShortcutGroupWithShortcutsEntity> {
        return database.groupDao().observeFor(type)
    }

    /**
     * Returns a Flowable, which can emit again on later updates. getPickerAndStreamingGroups below
     * queries the same two group types as a Maybe, which emits at most once.
     */
    override fun observePickerAndStreamingGroups(): io.reactivex.Flowable<List<ShortcutGroupWithShortcutsEntity>> {
        return database.groupDao().observeAllByIds(
            listOf(
                GroupType.PICKER,
                GroupType.STREAMING
            )
        )
    }

    override fun getShortcutWithClusters(id: String): io.reactivex.Maybe<ShortcutV2WithShortcutGroupWithClustersEntity> {
        return database.shortcutDao().observeTags(id)
    }

    override fun getShortcutWithClustersBySlug(slug: String): io.reactivex.Maybe<ShortcutV2WithShortcutGroupWithClustersEntity> {
        return database.shortcutDao().observeLinks(slug)
    }

    override fun observeShortcutWithClusters(id: String): io.reactivex.Flowable<ShortcutV2WithShortcutGroupWithClustersEntity> {
        return database.shortcutDao().observeMany(id)
    }

    override fun getPickerAndStreamingGroups(): io.reactivex.Maybe<List<ShortcutGroupWithShortcutsEntity>> {
        return database.groupDao().observeByIds(
            listOf(
                GroupType.PICKER,
                GroupType.STREAMING
            )
        )
    }

    /**
     * Both tokens default to "", and isLoggedIn treats "" as absent.
     */
    override fun getAccessToken(): String {
        return encryptedPreferences.getString("KEY_ACCESS_TOKEN", "").orEmpty()
    }

    override fun getRefreshToken(): String {
        return encryptedPreferences.getString("KEY_REFRESH_TOKEN", "").orEmpty()
    }

    override fun setRefreshToken(refreshToken: String) {
        encryptedPreferences.edit { putString("KEY_REFRESH_TOKEN", refreshToken) }
    }

    override fun setAuthToken(token: String) {
        encryptedPreferences.edit { putString("KEY_ACCESS_TOKEN", token) }
    }

    /**
     * Writes KEY_NODE_USERNAME, the value that getNodeUsername and getShortcut read back.
     */
    override fun setCountryCode(username: String) {
        encryptedPreferences.edit { putString("KEY_NODE_USERNAME", username) }
    }

    override fun setNodePassword(password: String) {
        encryptedPreferences.edit { putString("KEY_NODE_PASSWORD", password) }
    }

    override fun getNodeUsername(): String {
        return encryptedPreferences.getString("KEY_NODE_USERNAME", "").orEmpty()
    }

    override fun getNodePassword(): String {
        return encryptedPreferences.getString("KEY_NODE_PASSWORD", "").orEmpty()
    }

    override fun getAccountType(): String {
        return encryptedPreferences.getString("KEY_USER_ACC_TYPE", "").orEmpty()
    }

    override fun setAccountType(accountType: String) {
        encryptedPreferences.edit { putString("KEY_USER_ACC_TYPE", accountType) }
    }

    override fun getAccountRole(): String {
        return encryptedPreferences.getString("KEY_USER_ACC_ROLE", "").orEmpty()
    }

    override fun setAccountRole(accountRole: String) {
        encryptedPreferences.edit { putString("KEY_USER_ACC_ROLE", accountRole) }
    }

    override fun setUserId(userId: String) {
        encryptedPreferences.edit { putString("KEY_USER_ID", userId) }
    }

    override fun getUserId(): String {
        return encryptedPreferences.getString("KEY_USER_ID", "").orEmpty()
    }

    /**
     * Writes KEY_USER_PREMIUM, which isUserPremium reads with default false.
     */
    override fun setEnabled(isEnabled: Boolean) {
        encryptedPreferences.edit { putBoolean("KEY_USER_PREMIUM", isEnabled) }
    }

    override fun getAndroidId(): String {
        return encryptedPreferences.getString("KEY_ANDROID_ID", "").orEmpty()
    }

    /**
     * Writes KEY_ANDROID_ID, the key getAndroidId reads.
     */
    override fun setPrivateKey(value: String) {
        encryptedPreferences.edit { putString("KEY_ANDROID_ID", value) }
    }

    override fun getAppsflyerId(): String {
        return encryptedPreferences.getString("KEY_APPSFLYER_ID", "").orEmpty()
    }

    /**
     * Writes the same encrypted key that getAppsflyerId reads.
     */
    override fun setDeviceId(value: String) {
        encryptedPreferences.edit { putString("KEY_APPSFLYER_ID", value) }
    }

    override fun isAgeConfirmed(): Boolean {
        return preferences.getBoolean("KEY_AGE_CONFIRMED", false)
    }

    override fun getAppLaunchCount(): Int {
        return preferences.getInt("KEY_APP_LAUNCH", 0)
    }

    override fun setAppLaunchCount(value: Int) {
        preferences.edit { putInt("KEY_APP_LAUNCH", value) }
    }

    override fun setFirstLaunchTimestamp(value: Long) {
        preferences.edit { putLong("KEY_FIRST_LAUNCH_TIMESTAMP", value) }
    }

    override fun setShouldTrackAppLaunch(value: Boolean) {
        preferences.edit { putBoolean("KEY_SHOULD_TRACK_APP_LAUNCH", value) }
    }

    override fun shouldTrackAppLaunch(): Boolean {
        return preferences.getBoolean("KEY_SHOULD_TRACK_APP_LAUNCH", false)
    }

    /**
     * The host comes from the env of the parsed AppModeEntity, or from a default entity when none
     * is stored or parsing fails.
     */
    override fun getHost(): String {
        return getAppModeEntity().env.host
    }

    override fun setAppLaunchTimestamp(timestamp: Long) {
        preferences.edit { putLong("KEY_APP_LAUNCH_TIMESTAMP", timestamp) }
    }

    /**
     * Product, its single meta row (wrapped in a one-element list) and its benefits are inserted
     * inside one runInTransaction block.
     */
    override fun saveProductBundle(productBundle: ProductBundleEntity) {
        database.runInTransaction {
            database.productDao().insert(productBundle.product)
            database.productMetaDao().insertAll(listOf(productBundle.productMeta))
            database.benefitDao().insertAll(productBundle.benefits)
        }
    }

    /**
     * A single insertAll call with no transaction wrapped around it.
     */
    override fun saveConsoleProducts(consoleProducts: List<ProductEntity>) {
        database.productDao().insertAll(consoleProducts)
    }

    override fun observeChromeExtBannerTapped(): io.reactivex.Flowable<Boolean> {
        return chromeExtBannerSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    override fun setUserEmail(value: String) {
        encryptedPreferences.edit { putString("KEY_USER_EMAIL", value) }
    }

    override fun getUserEmail(): String = encryptedPreferences.getString("KEY_USER_EMAIL", "").orEmpty()

    override fun isAutoConnect(): Boolean = preferences.getBoolean("KEY_AUTO_CONNECT", false)

    override fun isLocked(): Boolean = preferences.getBoolean("KEY_LOCKED", false)

    /** Signed in once both tokens are stored; re-read whenever the profile changes. */
    override fun observeSignedIn(): io.reactivex.Flowable<Boolean> = observeProfile().map { isLoggedIn() }

    override fun setShortcutNodeSlug(slug: String, nodeSlug: String) {
        preferences.edit { putString("KEY_SHORTCUT_NODE_SLUG_$slug", nodeSlug) }
    }

    override fun getShortcutNodeSlug(slug: String): String {
        return preferences.getString("KEY_SHORTCUT_NODE_SLUG_$slug", "").orEmpty()
    }

    override fun getAppLaunchCountry(): String {
        return preferences.getString("KEY_APP_LAUNCH_COUNTRY", "").orEmpty()
    }

    /**
     * Writes KEY_APP_LAUNCH_COUNTRY, the key getAppLaunchCountry reads.
     */
    override fun setRegion(value: String) {
        preferences.edit { putString("KEY_APP_LAUNCH_COUNTRY", value) }
    }

    override fun getFirstLaunchCountry(): String {
        return preferences.getString("KEY_FIRST_LAUNCH_COUNTRY", "").orEmpty()
    }

    /**
     * Writes KEY_FIRST_LAUNCH_COUNTRY, the key getFirstLaunchCountry reads.
     */
    override fun removeFavorite(region: String) {
        preferences.edit { putString("KEY_FIRST_LAUNCH_COUNTRY", region) }
    }

    override fun getGuestId(): String {
        return guestPreferences.getString("KEY_GUEST_ID", "").orEmpty()
    }

    /**
     * Writes KEY_GUEST_ID in the guest store, the key getGuestId reads.
     */
    override fun setProtocolName(name: String) {
        guestPreferences.edit { putString("KEY_GUEST_ID", name) }
    }

    override fun resetRegion() {
        // commit = true writes synchronously, so the guest keys are already gone when this method
        // returns.
        guestPreferences.edit(commit = true) {
            guestPreferenceKeys.forEach { key -> remove(key) }
        }
    }

    /**
     * Builds a Location only when the stored ISP bundle has both coordinates. A missing bundle, an
     * unparseable one, or one missing either coordinate yields null.
     */
    override fun getLocation(): Location? {
        return getIspBundle()
            ?.takeIf { it.latitude != null && it.longitude != null }
            ?.let { bundle ->
                Location(null as String?).apply {
                    // takeIf has already checked that both coordinates are non-null before these
                    // lines run.
                    latitude = bundle.latitude!!
                    longitude = bundle.longitude!!
                }
            }
    }

    /**
     * setShortcutId writes KEY_DEVICE_NAME, setUserName writes KEY_DEVICE_ID and setInstallId
     * writes KEY_DEVICE_MODEL; each is read back by the getter below it.
     */
    override fun setShortcutId(shortcutId: String) {
        preferences.edit { putString("KEY_DEVICE_NAME", shortcutId) }
    }

    override fun getDeviceName(): String {
        return preferences.getString("KEY_DEVICE_NAME", "").orEmpty()
    }

    override fun setUserName(name: String) {
        preferences.edit { putString("KEY_DEVICE_ID", name) }
    }

    override fun getStoredDeviceId(): String {
        return preferences.getString("KEY_DEVICE_ID", "").orEmpty()
    }

    override fun setInstallId(installId: String) {
        preferences.edit { putString("KEY_DEVICE_MODEL", installId) }
    }

    override fun getDeviceModel(): String {
        return preferences.getString("KEY_DEVICE_MODEL", "").orEmpty()
    }

    override fun observePayWallShown(): io.reactivex.Flowable<Boolean> {
        return payWallShownSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * Wraps the value in DeviceIdApiModel, serializes it to JSON and stores the UTF-8 bytes as
     * Base64.
     */
    override fun setShortcutName(value: String) {
        val json = gson.toJson(DeviceIdApiModel(value))
        val bytes = json.toByteArray(Charsets.UTF_8)
        // URL-safe letters, no '=' padding and no line breaks: 5 input bytes give 7 characters
        // instead of the padded 8.
        val token = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        preferences.edit { putString("KEY_DEVICE_TOKEN", token) }
    }

    override fun getShortcutHashtags(slug: String): String {
        return preferences.getString("KEY_SHORTCUT_HASHTAGS_$slug", "").orEmpty()
    }

    override fun setShortcutHashtags(slug: String, hashtags: String) {
        preferences.edit { putString("KEY_SHORTCUT_HASHTAGS_$slug", hashtags) }
    }

    override fun observeShortcutGroup(id: String): io.reactivex.Flowable<ShortcutGroupWithShortcutsEntity> {
        return database.groupDao().observeByKey(id)
    }

    override fun observeShortcutGroupBySlug(slug: String): io.reactivex.Flowable<ShortcutGroupWithShortcutsEntity> {
        return database.groupDao().observeKey(slug)
    }

    override fun getProduct(sku: String): io.reactivex.Maybe<ProductEntity> {
        return database.productDao().observeRecord(sku)
    }

    override fun getJoinedProducts(skus: List<String>): io.reactivex.Maybe<List<JoinedProductEntity>> {
        return database.productDao().observeByIds(skus)
    }

    override fun getJoinedProduct(sku: String): io.reactivex.Maybe<JoinedProductEntity> {
        return database.productDao().observeGroups(sku)
    }

    override fun getPurchasesSyncedAt(): Long {
        return preferences.getLong("KEY_PURCHASES_SYNCED_AT", 0L)
    }

    override fun setPurchasesSyncedAt(time: Long) {
        preferences.edit { putLong("KEY_PURCHASES_SYNCED_AT", time) }
    }

    /**
     * observeSignedIn maps every profile emission from this stream to isLoggedIn, so sign-in state
     * is only re-checked when the profile row emits.
     */
    override fun observeProfile(): io.reactivex.Flowable<ProfileEntity> {
        return database.profileDao().observeProfile()
    }

    override fun getProfileEntity(): io.reactivex.Maybe<ProfileEntity> {
        return database.profileDao().observeLatest()
    }

    /**
     * Both branches defer their task through Completable.fromAction, so nothing runs until the
     * Completable is subscribed, and it runs again on each new subscription.
     */
    override fun createShortcut(groupId: String, servers: Long, fetchedAt: Boolean): io.reactivex.Completable {
        // "optimal_location_group_id" is the one group id routed to TimestampSyncTask; every other
        // id goes to GroupSyncTask.
        return if (groupId == "optimal_location_group_id") {
            io.reactivex.Completable.fromAction(TimestampSyncTask(this, servers, fetchedAt))
        } else {
            io.reactivex.Completable.fromAction(GroupSyncTask(this, groupId, servers, fetchedAt))
        }
    }

    override fun createServerEntry(
        groupId: String,
        shortcutId: String,
        clusterId: String,
        clusterProtocol: ProtocolType,
        port: Long
    ): io.reactivex.Completable {
        // The same special group id sends the work to ShortcutSyncTask instead of the two DAO
        // calls below.
        return if (groupId == "optimal_location_group_id") {
            io.reactivex.Completable.fromAction(
                ShortcutSyncTask(
                    this,
                    shortcutId, clusterId, clusterProtocol, port
                )
            )
        } else {
            // Cluster protocol and port are wrapped into one ProtocolDataEntity before being saved
            // with the shortcut.
            val protocolData = ProtocolDataEntity(clusterProtocol, port)

            val sync = database.groupDao().observePair(groupId, shortcutId)
            val save = database.shortcutDao().update(shortcutId, clusterId, protocolData)

            // concatArray subscribes to save only after sync completes, and an error from sync
            // ends the chain before save runs.
            io.reactivex.Completable.concatArray(sync, save)
        }
    }

    override fun createServerEntryRange(
        groupId: String,
        shortcutId: String,
        clusterId: String,
        clusterProtocol: ProtocolType,
        port: Long,
        timestamp: Long
    ): io.reactivex.Completable {
        // Same split as createServerEntry, with a timestamp passed to the task or to both DAO
        // calls.
        return if (groupId == "optimal_location_group_id") {
            io.reactivex.Completable.fromAction(
                ShortcutRangeSyncTask(
                    this, shortcutId, clusterId, clusterProtocol, port,
                    timestamp
                )
            )
        } else {
            val protocolData = ProtocolDataEntity(clusterProtocol, port)

            val sync = database.groupDao().observeSince(groupId, shortcutId, timestamp)
            val save = database.shortcutDao().insert(
                shortcutId,
                clusterId,
                protocolData,
                timestamp
            )

            // The group step runs before the shortcut insert, and a failure in the group step
            // skips the insert.
            io.reactivex.Completable.concatArray(sync, save)
        }
    }

    /**
     * Returns the ISP bundle's country code, and getAppMode below returns its client IP. Both give
     * "" when no bundle is stored or it fails to parse.
     */
    override fun getClusterId(): String {
        return getIspBundle()?.countryCode.orEmpty()
    }

    override fun getAppMode(): String {
        return getIspBundle()?.clientIp.orEmpty()
    }

    /**
     * Joins the non-empty values of isp, countryName and countryCode with ", ". For example isp
     * "NetCo", a null countryName and code "DE" give "NetCo, DE"; no stored bundle gives "".
     */
    override fun getInstallId(): String {
        val ipBundle = getIspBundle()
        return if (ipBundle != null) {
            val list = mutableListOf<String>()

            if (!ipBundle.isp.isNullOrEmpty()) {
                list.add(ipBundle.isp!!)
            }

            if (!ipBundle.countryName.isNullOrEmpty()) {
                list.add(ipBundle.countryName!!)
            }

            if (!ipBundle.countryCode.isNullOrEmpty()) {
                list.add(ipBundle.countryCode!!)
            }

            // This return exits the function directly, so the if/else value is only used on the
            // null-bundle branch.
            return list.joinToString(", ")
        } else {
            ""
        }
    }

    /**
     * Both tokens must be non-empty. Having only an access token still counts as logged out.
     */
    override fun isLoggedIn(): Boolean {
        return getAccessToken().isNotEmpty() && getRefreshToken().isNotEmpty()
    }

    /**
     * The summary source falls back to an empty UsageSummary and the chunk source to an empty
     * list, so each yields a value unless it errors and zip can combine them.
     */
    override fun getUsage(from: Long, end: Long, now: Long): io.reactivex.Maybe<UsageEntity> {
        val summaryMaybe = database.usageChunkDao().observeWindow(from, end, now).defaultIfEmpty(
            UsageSummary()
        )

        val chunkList = database.usageChunkDao().observeRange(from, end).defaultIfEmpty(
            emptyList()
        )

        // The outer defaultIfEmpty only applies if the zip completes without a value.
        return io.reactivex.Maybe.zip(
            summaryMaybe,
            chunkList
        ) { usageSummary: UsageSummary, usageChunksList: List<DayOfUseEntity> ->
            UsageEntity(
                usageSummary,
                usageChunksList
            )
        }.defaultIfEmpty(UsageEntity())
    }

    /**
     * Converts the epoch-millisecond bounds to Instants and lets splitIntoDayChunks cut the span
     * into per-day rows.
     */
    fun saveUsageChunks(start: Long, end: Long) {
        val startTime = Instant.ofEpochMilli(start)
        val endTime = Instant.ofEpochMilli(end)
        val chunkList = splitIntoDayChunks(startTime, endTime)
        // An empty chunk list skips the DAO call entirely.
        if (chunkList.isEmpty()) {
            return
        }
        database.usageChunkDao().save(chunkList)
    }

    override fun setUnleashContextProps(value: Map<String, String>) {
        // Each map entry becomes one "key=value" string, for example {"plan" to "pro"} becomes
        // {"plan=pro"}. A key or value that itself contains '=' cannot be read back by
        // getAllPreferences.
        val props = value.map { (key, prop) -> "$key=$prop" }.toSet()
        preferences.edit { putStringSet("KEY_UNLEASH_CONTEXT_PROPS", props) }
    }

    /**
     * Reverses setUnleashContextProps. Any entry that does not split into exactly two parts is
     * dropped.
     */
    override fun getAllPreferences(): Map<String, String> {
        // Each entry is stored as "key=value".
        val featurePairs = preferences.getStringSet("KEY_UNLEASH_CONTEXT_PROPS", emptySet()).orEmpty()

        if (featurePairs.isEmpty()) return emptyMap()

        val map = mutableMapOf<String, String>()

        // The map is filled as a side effect and the list mapNotNull returns is discarded. If two
        // entries share a key, the one iterated last wins.
        featurePairs.mapNotNull { unparsedPair ->
            val rawPair = unparsedPair.split("=", ignoreCase = true)

            // "plan=pro" gives plan to pro, "a=" gives a to "", while "a=b=c" splits into 3 parts
            // and "flag" into 1, so both are skipped.
            if (rawPair.size == 2) {
                map.put(rawPair[0], rawPair[1])
            } else {
                null
            }
        }

        return map
    }

    override fun getReferralCount(): Int {
        return preferences.getInt("KEY_REFERRAL_COUNT", 0)
    }

    override fun setReferralCount(value: Int) {
        preferences.edit { putInt("KEY_REFERRAL_COUNT", value) }
    }

    override fun confirmAge() {
        preferences.edit { putBoolean("KEY_AGE_CONFIRMED", true) }
    }

    override fun wasLocaleChangedOnce(): Boolean {
        return preferences.getBoolean("KEY_SETTINGS_LOCALE_WAS_CHANGED_ONCE", false)
    }

    /**
     * Returns "" for a slug with no stored location. setShortcutLocation writes the same per-slug
     * key.
     */
    override fun getShortcutLocation(slug: String): String {
        return preferences.getString(
            "KEY_SHORTCUT_LOCATION_$slug",
            ""
        ).orEmpty()
    }

    override fun setShortcutNodeLabel(slug: String, nodeLabel: String) {
        preferences.edit { putString("KEY_SHORTCUT_NODE_LABEL_$slug", nodeLabel) }
    }

    override fun getShortcutNodeLabel(slug: String): String {
        return preferences.getString("KEY_SHORTCUT_NODE_LABEL_$slug", "").orEmpty()
    }

    /**
     * The last error is kept per group slug, and each call overwrites the previous message.
     */
    override fun setShortcutLastError(groupSlug: String, message: String) {
        preferences.edit { putString("KEY_SHORTCUT_LAST_ERROR_$groupSlug", message) }
    }

    override fun getShortcutLastError(groupSlug: String): String {
        return preferences.getString("KEY_SHORTCUT_LAST_ERROR_$groupSlug", "").orEmpty()
    }

    override fun getSkusSyncedAt(): Long {
        return preferences.getLong("KEY_SKUS_SYNCED_AT", 0L)
    }

    override fun setSkusSyncedAt(time: Long) {
        preferences.edit { putLong("KEY_SKUS_SYNCED_AT", time) }
    }

    override fun setPayWallUnrequired(value: Boolean) {
        preferences.edit { putBoolean("KEY_PAY_WALL_UNREQUIRED", value) }
    }

    override fun isPayWallUnrequired(): Boolean {
        return preferences.getBoolean("KEY_PAY_WALL_UNREQUIRED", false)
    }

    override fun isPayWallCompleted(): Boolean {
        return preferences.getBoolean("KEY_PAY_WALL_COMPLETED", false)
    }

    override fun setChromeExtBannerTapped() {
        preferences.edit { putBoolean("KEY_CHROME_EXT_BANNER_TAPPED", true) }
    }

    override fun setSplitTunnelingEnabled(value: Boolean) {
        preferences.edit { putBoolean("KEY_SPLIT_TUNNELING_ENABLED", value) }
    }

    override fun isSplitTunnelingEnabled(): Boolean {
        return preferences.getBoolean("KEY_SPLIT_TUNNELING_ENABLED", false)
    }

    override fun observeSplitTunneling(): io.reactivex.Flowable<Boolean> {
        return splitTunnelingSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    override fun getShortcutWithGroup(slug: String): io.reactivex.Maybe<ShortcutV2WithShortcutGroupEntity> {
        return database.shortcutDao().observeOne(slug)
    }

    override fun isUserPremium(): Boolean {
        return encryptedPreferences.getBoolean("KEY_USER_PREMIUM", false)
    }

    override fun isRatingSet(): Boolean {
        return preferences.getBoolean("KEY_RATING_SET", false)
    }

    /**
     * Writes KEY_USER_STATUS in the encrypted store, the key getStoredUserStatus reads.
     */
    override fun removeDisallowedApp(path: String) {
        encryptedPreferences.edit { putString("KEY_USER_STATUS", path) }
    }

    override fun getStoredUserStatus(): String {
        return encryptedPreferences.getString("KEY_USER_STATUS", "").orEmpty()
    }

    override fun isIntroTutorialCompleted(): Boolean {
        return preferences.getBoolean("KEY_INTRO_TUTORIAL_COMPLETED", false)
    }

    /**
     * Sets KEY_GEO_IP_REQUESTED to true, which isGeoIpRequested then returns.
     */
    override fun clearUserData() {
        preferences.edit { putBoolean("KEY_GEO_IP_REQUESTED", true) }
    }

    override fun isGeoIpRequested(): Boolean {
        return preferences.getBoolean("KEY_GEO_IP_REQUESTED", false)
    }

    /**
     * Clears every database table first, then the listed encrypted and plain keys, then all
     * failed-shortcut bookkeeping.
     */
    override fun resetToken() {
        database.clearAllTables()

        // Both preference wipes use commit = true, so the keys are removed synchronously before
        // the next step starts.
        encryptedPreferences.edit(commit = true) { encryptedPreferenceKeys.forEach { remove(it) } }
        preferences.edit(commit = true) { userPreferenceKeys.forEach { remove(it) } }

        // Passing true makes clearFailedShortcuts commit its removals synchronously as well.
        clearFailedShortcuts(true)
    }

    /**
     * Returns null when no bundle is stored. as? also yields null if the parsed value is not an
     * IspBundle.
     */
    fun getIspBundle(): IspBundle? {
        val bundleMeta = preferences.getString("KEY_ISP_BUNDLE", "").orEmpty()
        return if (bundleMeta.isEmpty()) {
            null
        } else {
            try {
                gson.fromJson<Any?>(bundleMeta, ispBundleType) as? IspBundle
            } catch (e: Exception) {
                // On a parse failure both the bundle and its sync timestamp are reset. The
                // timestamp becomes 0, the same value getGeoIpSyncedAt returns when never synced.
                preferences.edit {
                    putString("KEY_ISP_BUNDLE", "")
                    putLong("KEY_GEOIP_SYNCED_AT", 0)
                }
                null
            }
        }
    }

    /**
     * Sets KEY_RATING_SET to true, the flag isRatingSet reads.
     */
    override fun resetSettings() {
        preferences.edit { putBoolean("KEY_RATING_SET", true) }
    }

    /**
     * Empty returns a default ShortcutSettings. A parse failure is not caught in this method.
     */
    override fun getShortcutSettings(): ShortcutSettings {
        val storedSettings = preferences.getString("KEY_SHORTCUTS_SETTINGS", "").orEmpty()
        return if (storedSettings.isEmpty()) {
            ShortcutSettings()
        } else {
            (gson.fromJson<Any?>(storedSettings, shortcutsSettingsType) as ShortcutSettings)
        }
    }

    override fun saveProfile(settings: ShortcutSettings) {
        preferences.edit { putString("KEY_SHORTCUTS_SETTINGS", gson.toJson(settings)) }
    }

    override fun setShortcutLocation(slug: String, location: String) {
        preferences.edit { putString("KEY_SHORTCUT_LOCATION_$slug", location) }
    }

    /**
     * Reads the candidates stored by setInitialPingCandidates. They are kept as a set, so the list
     * order need not match the order that was written.
     */
    override fun getOrder(): List<String> {
        return preferences.getStringSet("KEY_INITIAL_PING_CANDIDATES", emptySet())
            ?.toList()
            .orEmpty()
    }

    override fun setInitialPingCandidates(value: List<String>) {
        preferences.edit { putStringSet("KEY_INITIAL_PING_CANDIDATES", value.toSet()) }
    }

    /**
     * Lists every shortcut id that has failed-cluster entries. Stored as a set, so there are no
     * duplicates and no fixed order.
     */
    fun getFailedShortcuts(): List<String> {
        return preferences.getStringSet(
            "KEY_SHORTCUT_FAILED_SHORTCUTS",
            emptySet()
        )?.toList().orEmpty()
    }

    /**
     * Writes KEY_INTRO_TUTORIAL_SHOULD_SHOW, which shouldShowIntroTutorial reads with default
     * false.
     */
    override fun setFirstRun(isFirstLaunch: Boolean) {
        preferences.edit { putBoolean("KEY_INTRO_TUTORIAL_SHOULD_SHOW", isFirstLaunch) }
    }

    override fun shouldShowIntroTutorial(): Boolean {
        return preferences.getBoolean("KEY_INTRO_TUTORIAL_SHOULD_SHOW", false)
    }

    override fun observeAppMode(): io.reactivex.Flowable<AppModeEntity> {
        return appModeSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    override fun observeAppVersionStatus(): io.reactivex.Flowable<AppVersionStatus> {
        return appVersionStatusSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * Decodes the stored UtmBundle, and blanks the key when parsing throws.
     */
    override fun getPendingOperation(): UtmBundle? {
        val storedOp = preferences.getString("KEY_UTM_BUNDLE", "").orEmpty()
        return if (storedOp.isEmpty()) {
            null
        } else {
            try {
                gson.fromJson<Any?>(storedOp, utmBundleType) as? UtmBundle
            } catch (e: Exception) {
                preferences.edit { putString("KEY_UTM_BUNDLE", "") }
                null
            }
        }
    }

    /**
     * A null bundle removes the key instead of storing the JSON text "null".
     */
    override fun setSubscriptionInfo(utmBundle: UtmBundle?) {
        preferences.edit {
            if (utmBundle == null) {
                remove("KEY_UTM_BUNDLE")
            } else {
                putString("KEY_UTM_BUNDLE", gson.toJson(utmBundle))
            }
        }
    }

    /**
     * getEnv and getHost both go through this method, so a blank or unparseable KEY_APP_MODE makes
     * them use the default AppModeEntity.
     */
    override fun getAppModeEntity(): AppModeEntity {
        val model = preferences.getString("KEY_APP_MODE", "").orEmpty()
        return if (model.isEmpty()) {
            AppModeEntity()
        } else {
            try {
                gson.fromJson<Any?>(model, appModeType) as AppModeEntity
            } catch (e: Exception) {
                preferences.edit { putString("KEY_APP_MODE", "") }
                AppModeEntity()
            }
        }
    }

    override fun saveAppEntity(appEntity: AppModeEntity) {
        preferences.edit { putString("KEY_APP_MODE", gson.toJson(appEntity)) }
    }

    /**
     * Reads KEY_LAST_CONNECTED_SHORTCUT. setProfileInfo(null) stores the text "null", which Gson
     * decodes to null, so this returns null for it too.
     */
    override fun getSubscriptionInfo(): ShortcutConnectionShort? {
        val profile = preferences.getString("KEY_LAST_CONNECTED_SHORTCUT", "").orEmpty()
        return if (profile.isEmpty()) {
            null
        } else {
            try {
                gson.fromJson<Any?>(profile, shortcutLocationType) as? ShortcutConnectionShort
            } catch (e: Exception) {
                preferences.edit { putString("KEY_LAST_CONNECTED_SHORTCUT", "") }
                null
            }
        }
    }

    /**
     * gson.toJson(null) yields the string "null", so passing null keeps the key present rather
     * than removing it.
     */
    override fun setProfileInfo(profile: ShortcutConnectionShort?) {
        preferences.edit { putString("KEY_LAST_CONNECTED_SHORTCUT", gson.toJson(profile)) }
    }

    /**
     * Same decoding as getSubscriptionInfo, but for KEY_LAST_ATTEMPTED_SHORTCUT, which
     * setUserProfile writes.
     */
    override fun getProfile(): ShortcutConnectionShort? {
        val profile = preferences.getString("KEY_LAST_ATTEMPTED_SHORTCUT", "").orEmpty()
        return if (profile.isEmpty()) {
            null
        } else {
            try {
                gson.fromJson<Any?>(profile, shortcutLocationType) as? ShortcutConnectionShort
            } catch (e: Exception) {
                preferences.edit { putString("KEY_LAST_ATTEMPTED_SHORTCUT", "") }
                null
            }
        }
    }

    override fun setUserProfile(profile: ShortcutConnectionShort?) {
        preferences.edit { putString("KEY_LAST_ATTEMPTED_SHORTCUT", gson.toJson(profile)) }
    }

    /**
     * Decodes the stored deep link, which setNetworkInfo writes and removes.
     */
    override fun getNetworkInfo(): DeepLinkResult? {
        val deepLink = preferences.getString("KEY_NON_CONSUMED_DEEP_LINK", "").orEmpty()
        return if (deepLink.isEmpty()) {
            null
        } else {
            try {
                gson.fromJson<Any?>(deepLink, deepLinkType) as? DeepLinkResult
            } catch (e: Exception) {
                preferences.edit { putString("KEY_NON_CONSUMED_DEEP_LINK", "") }
                null
            }
        }
    }

    /**
     * Passing null removes the key, so a later getNetworkInfo returns null through its empty
     * branch.
     */
    override fun setNetworkInfo(connection: DeepLinkResult?) {
        preferences.edit {
            if (connection == null) {
                remove("KEY_NON_CONSUMED_DEEP_LINK")
            } else {
                putString("KEY_NON_CONSUMED_DEEP_LINK", gson.toJson(connection))
            }
        }
    }

    /**
     * Decodes KEY_CONFIG_ACTIVE_OFFER into an OfferEntity. A parse failure blanks the key and
     * returns null.
     */
    override fun getPaywallConfig(): OfferEntity? {
        val config = preferences.getString("KEY_CONFIG_ACTIVE_OFFER", "").orEmpty()
        return if (config.isEmpty()) {
            null
        } else {
            try {
                gson.fromJson<Any?>(config, activeOfferType) as? OfferEntity
            } catch (e: Exception) {
                preferences.edit { putString("KEY_CONFIG_ACTIVE_OFFER", "") }
                null
            }
        }
    }

    /**
     * Returns ProtocolType.Hysteria2 only while the flag is true, otherwise the imported default
     * protocol.
     */
    override fun getClusterProtocol(): ProtocolType {
        val shouldPrioritize =
            preferences.getBoolean("KEY_SHORTCUTS_SHOULD_PRIORITIZE_HYSTERIA_2", false)
        return if (shouldPrioritize) ProtocolType.Hysteria2 else DEFAULT_PROTOCOL_TYPE
    }

    override fun setShouldPrioritizeHysteria2(isEnabled: Boolean) {
        preferences.edit {
            putBoolean("KEY_SHORTCUTS_SHOULD_PRIORITIZE_HYSTERIA_2", isEnabled)
        }
    }

    /**
     * Sets KEY_FIRST_PURCHASE to false.
     */
    override fun clearCache() {
        preferences.edit { putBoolean("KEY_FIRST_PURCHASE", false) }
    }

    /**
     * Sets KEY_INTRO_TUTORIAL_COMPLETED to true, which isIntroTutorialCompleted reads.
     */
    override fun clearCredentials() {
        preferences.edit { putBoolean("KEY_INTRO_TUTORIAL_COMPLETED", true) }
    }

    /**
     * Stores the enum ordinal, so getAppVersionStatus only reads back correctly while
     * AppVersionStatus keeps the order Unknown, Available, Deprecated, Unavailable.
     */
    override fun saveSyncResult(value: AppVersionStatus) {
        preferences.edit {
            putInt("KEY_CONFIG_APP_VERSION_STATUS", value.ordinal)
        }
    }

    fun getAppVersionStatus(): AppVersionStatus {
        val id = preferences.getInt("KEY_CONFIG_APP_VERSION_STATUS", 0)
        // 0 also covers a key that was never written. Any other number throws, including when this
        // runs during construction to seed appVersionStatusSubject.
        return when (id) {
            0 -> AppVersionStatus.Unknown
            1 -> AppVersionStatus.Available
            2 -> AppVersionStatus.Deprecated
            3 -> AppVersionStatus.Unavailable
            else -> throw IllegalArgumentException("Invalid app version status: $id")
        }
    }

    /**
     * A null bundle removes the key, and getIspBundle then returns null through its empty branch.
     */
    override fun setIspBundle(bundle: IspBundle?) {
        preferences.edit {
            if (bundle == null) {
                remove("KEY_ISP_BUNDLE")
            } else {
                putString("KEY_ISP_BUNDLE", gson.toJson(bundle))
            }
        }
    }

    /**
     * Keeps the profile but drops every device whose platform is Platform.Unknown before emitting.
     */
    override fun observeUser(): io.reactivex.Flowable<ProfileWithDevicesEntity> {
        return database.profileDao()
            .observeAll()
            .map { data ->
                val validDevices = data.devices.filter { device ->
                    device.platform != Platform.Unknown
                }
                ProfileWithDevicesEntity(
                    data.profile,
                    validDevices
                )
            }
    }

    /**
     * Sets KEY_PAY_WALL_COMPLETED to true, the flag isPayWallCompleted reads.
     */
    override fun onLogout() {
        preferences.edit { putBoolean("KEY_PAY_WALL_COMPLETED", true) }
    }

    override fun saveAppProductsBundle(appProductsBundle: AppProductsBundle) {
        // DeferredTask is run inside runInTransaction with the bundle and 0 passed through
        // unchanged.
        database.runInTransaction(DeferredTask(this, appProductsBundle, 0))
    }

    override fun saveProfileBundle(bundle: ProfileBundle) {
        database.runInTransaction(BundleSyncTask(this, bundle))
    }

    override fun saveShortcutsBundle(shortcutsBundle: ShortcutsBundleV2, commit: Boolean) {
        // The commit flag and the bundle are handed to ShortcutsBundleAction, which runs inside
        // runInTransaction.
        database.runInTransaction(ShortcutsBundleAction(this, commit, shortcutsBundle, 1))
    }

    /**
     * Removes each listed shortcut's cluster key first and the list of shortcut ids last. commit
     * writes synchronously; otherwise apply writes in the background.
     */
    override fun clearFailedShortcuts(commit: Boolean) {
        val failedClusters = getFailedShortcuts().filter { shortcutSlug ->
            shortcutSlug.isNotEmpty()
        }
        // Empty slugs are filtered out above, and the first editor is only opened when at least
        // one slug remains.
        if (failedClusters.isNotEmpty()) {
            val editor = preferences.edit()
            failedClusters.forEach { shortcutSlug ->
                editor.remove("KEY_SHORTCUT_FAILED_CLUSTERS_$shortcutSlug")
            }
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
        // The list of shortcut ids is removed even when there were no per-shortcut keys to clear.
        val editor = preferences.edit()
        editor.remove("KEY_SHORTCUT_FAILED_SHORTCUTS")
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    override fun getJoinedProductBySku(sku: String): io.reactivex.Maybe<JoinedProductEntity> {
        return database.productDao().observeItems(sku)
    }

    /**
     * Builds "username:shortcutId", for example "u1" and "s9" give "u1:s9". An empty username
     * returns "" and an empty id returns just the username.
     */
    override fun getShortcut(shortcutId: String): String {
        val username = encryptedPreferences.getString("KEY_NODE_USERNAME", "") ?: ""
        if (username.isEmpty()) return ""
        if (shortcutId.isEmpty()) return username

        return "$username:$shortcutId"
    }

    /**
     * Records that this protocol and port failed on the cluster for the given shortcut, then adds
     * the shortcut to the list of failed shortcuts.
     */
    override fun saveShortcut(
        shortcutId: String,
        clusterId: String,
        clusterProtocol: ProtocolType,
        port: Long
    ) {
        val failedProtocolData = ProtocolDataEntity(clusterProtocol, port)

        // Starts from the parsed current entries, so earlier failures for the same shortcut are
        // kept.
        val availableClusters = getShortcuts(shortcutId).toMutableList()

        val index = availableClusters.indexOfFirst { failedCluster ->
            failedCluster.clusterId == clusterId
        }

        // An unseen cluster is added with just this protocol. A known cluster gets the protocol
        // appended only if that exact protocol and port pair is not already listed.
        if (index == -1) {
            availableClusters.add(
                FailedCluster(
                    clusterId,
                    listOf(
                        failedProtocolData
                    )
                )
            )
        } else {
            val failedCluster = availableClusters[index]
            val contains = failedCluster.protocols.any { protocolData ->
                protocolData.protocol == failedProtocolData.protocol &&
                        protocolData.port == failedProtocolData.port
            }
            if (!contains) {
                val updatedProtocols = failedCluster.protocols + failedProtocolData
                availableClusters[index] = failedCluster.copy(protocols = updatedProtocols)
            }
        }

        // Flattens back to "clusterId::protocol::port" strings, for example cluster c1 with two
        // protocols becomes two strings. getShortcuts reads the middle field with
        // ProtocolType.fromId, so protocol.value must be the id that fromId accepts.
        val updateList = availableClusters.map { failedCluster ->
            failedCluster.protocols.map { protocolData ->
                "${failedCluster.clusterId}::${protocolData.protocol.value}::${protocolData.port}"
            }
        }.flatten().toSet()

        // The cluster set and the shortcut list are written by two separate asynchronous edits.
        preferences.edit {
            putStringSet("KEY_SHORTCUT_FAILED_CLUSTERS_$shortcutId", updateList)
        }

        // distinct and toSet keep each shortcut id only once, even when it fails repeatedly.
        val slugUpdateList = (getFailedShortcuts() + shortcutId).distinct().toSet()

        preferences.edit {
            putStringSet("KEY_SHORTCUT_FAILED_SHORTCUTS", slugUpdateList)
        }
    }

    /**
     * Reverses saveShortcut: drops the shortcut's cluster key and removes its id from the list of
     * failed shortcuts.
     */
    override fun setEmail(shortcutId: String) {
        preferences.edit {
            remove("KEY_SHORTCUT_FAILED_CLUSTERS_$shortcutId")
        }
        // Subtracting an id that is not listed leaves the set unchanged.
        val slugUpdateList = (getFailedShortcuts() - shortcutId).distinct().toSet()

        preferences.edit {
            putStringSet("KEY_SHORTCUT_FAILED_SHORTCUTS", slugUpdateList)
        }
    }

    /**
     * Parses the stored strings and groups them by cluster id, in the order clusters first appear
     * while iterating the set.
     */
    override fun getShortcuts(shortcutId: String): List<FailedCluster> {
        val defaultProtocolData = ProtocolDataEntity(ProtocolType.Unknown, 0L)
        // Each entry is stored as "clusterId::protocol::port".
        return preferences.getStringSet("KEY_SHORTCUT_FAILED_CLUSTERS_$shortcutId", emptySet())
            ?.let { failedClusters ->
                failedClusters
                    .toList()
                    .mapNotNull { failedCluster ->
                        val fields = failedCluster.split("::")
                        // Entries with fewer than three fields or any empty field are skipped.
                        // Fields after the third are ignored.
                        if (fields.isEmpty() || fields.size < 3 ||
                            fields[0].isEmpty() || fields[1].isEmpty() || fields[2].isEmpty()
                        ) {
                            return@mapNotNull null
                        }

                        val clusterId = fields[0]
                        // A non-numeric protocol or port keeps the entry but uses the Unknown
                        // protocol with port 0. For example "c1::x::80" becomes c1 with Unknown
                        // and 0.
                        val data = try {
                            ProtocolDataEntity(
                                ProtocolType.fromId(fields[1].toInt()),
                                fields[2].toLong()
                            )
                        } catch (e: NumberFormatException) {
                            defaultProtocolData
                        }

                        // Pairs are then grouped by cluster id: {"c1::1::443", "c2::1::53",
                        // "c1::2::80"} yields two FailedClusters, c1 with two protocols and c2
                        // with one.
                        clusterId to data
                    }
                    .groupBy { fields ->
                        fields.first
                    }
                    .map { fields ->
                        FailedCluster(fields.key, fields.value.map { it.second })
                    }
            } ?: emptyList()
    }
}
