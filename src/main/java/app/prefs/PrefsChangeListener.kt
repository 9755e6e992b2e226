/*
 * Bridges SharedPreferences change events to the store's subjects. For each key it recognises, it
 * rereads the current value through the store and pushes that value to the matching subject, so
 * subscribers see each change to those keys.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsChangeListener(
	val owner: AppPreferencesStore
) : SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * A null key, or any key not listed, matches no branch, so no subject emits.
	 */
	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
		val store = owner
		when (key) {
			"KEY_OPTIMAL_LOCATION_META" -> {
				store.optimalLocationMetaSubject.onNext(store.getAppConfig())
			}
			"KEY_ENHANCERS_NEW_CLEAR_SHIELD_ENABLED" -> {
				store.enhancersShieldSubject.onNext(store.isEnhancersShieldEnabled())
			}
			"KEY_SPLIT_TUNNELING_ENABLED" -> {
				store.splitTunnelingSubject.onNext(store.isSplitTunnelingEnabled())
			}
			"KEY_CONFIG_APP_VERSION_STATUS" -> {
				store.appVersionStatusSubject.onNext(store.getAppVersionStatus())
			}
			"KEY_ENHANCERS_NEW_CLEAR_WEB_ENABLED" -> {
				store.enhancersWebSubject.onNext(store.isEnhancersWebEnabled())
			}
			"KEY_APP_MODE" -> {
				store.appModeSubject.onNext(store.getAppModeEntity())
			}
			"KEY_QUICK_SETTINGS_TILE_ADDED" -> {
				store.quickSettingsTileSubject.onNext(store.isQuickSettingsTileAdded())
			}
			"KEY_CHROME_EXT_BANNER_TAPPED" -> {
				// These two flags are read straight from preferences with false as the default,
				// not through a store getter.
				store.chromeExtBannerSubject.onNext(store.preferences.getBoolean("KEY_CHROME_EXT_BANNER_TAPPED", false))
			}
			"KEY_PAY_WALL_SHOWN" -> {
				store.payWallShownSubject.onNext(store.preferences.getBoolean("KEY_PAY_WALL_SHOWN", false))
			}
			"KEY_VPN_DISALLOWED_APPS" -> {
				store.vpnDisallowedAppsSubject.onNext(store.getVpnDisallowedApps())
			}
			"KEY_ANALYTICS_OPT_IN" -> {
				store.analyticsOptInSubject.onNext(store.isAnalyticsOptIn())
			}
			"KEY_PRIVACY_AGREED" -> {
				store.privacyAgreedSubject.onNext(store.isPrivacyAgreed())
			}
		}
	}
}
