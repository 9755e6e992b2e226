/*
 * Callable action that deletes every SyncKeys.optimalKeys entry from the injected preferences.
 */
package app.di

import android.content.SharedPreferences
import app.prefs.SyncKeys

class ClearPrimaryPrefsAction(
  private val preferences: SharedPreferences,
) : Function0<Unit> {
  override operator fun invoke() {
    val editor = preferences.edit()
    SyncKeys.optimalKeys.forEach { key -> editor.remove(key) }
    // Writes synchronously; the returned success flag is discarded.
    editor.commit()
  }
}
