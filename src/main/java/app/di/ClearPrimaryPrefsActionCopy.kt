/*
 * Performs the same removal as ClearPrimaryPrefsAction: it drops every SyncKeys.optimalKeys entry
 * in one edit and commits it synchronously.
 */
package app.di

import android.content.SharedPreferences
import app.prefs.SyncKeys

class ClearPrimaryPrefsActionCopy(
  private val preferences: SharedPreferences,
) : Function0<Unit> {
  override operator fun invoke() {
    val editor = preferences.edit()
    SyncKeys.optimalKeys.forEach { key -> editor.remove(key) }
    editor.commit()
  }
}
