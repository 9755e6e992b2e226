/*
 * Invoking removes every key in SyncKeys.profileKeys from the injected preferences, batching them
 * into one synchronously committed editor.
 */
package app.di

import android.content.SharedPreferences
import app.prefs.SyncKeys

class ClearTertiaryPrefsAction(
  private val preferences: SharedPreferences,
) : Function0<Unit> {
  override operator fun invoke() {
    val editor = preferences.edit()
    SyncKeys.profileKeys.forEach { key -> editor.remove(key) }
    editor.commit()
  }
}
