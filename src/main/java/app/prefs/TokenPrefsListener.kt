/*
 * Pushes the current refresh or access token to the store's matching subject whenever that
 * preference changes.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * Syncs token observables when prefs change.
 */
class TokenPrefsListener(
	val owner: AppPreferencesStore
) : SharedPreferences.OnSharedPreferenceChangeListener {
	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
		val store = owner
		// Other keys, and a null key, match no branch and are ignored.
		when (key) {
			"KEY_REFRESH_TOKEN" -> {
				store.refreshTokenSubject.onNext(store.getRefreshToken())
			}
			"KEY_ACCESS_TOKEN" -> {
				store.accessTokenSubject.onNext(store.getAccessToken())
			}
		}
	}
}
