package app.prefs

import app.bundles.ProfileBundle

/**
 * Replaces the stored profile and devices with those from the bundle.
 */
class BundleSyncTask(
  val owner: AppPreferencesStore,
  val input: ProfileBundle,
) : Runnable {
  override fun run() {
    val store = owner
    val data = input
    store.database.profileDao().clear()
    store.database.deviceDao().clear()
    val profile = data.profile
    val balance = store.database.profileDao()
    // An insert result of -1 means no row was inserted, so the existing row is handled instead.
    if (balance.insertTag(profile) == -1L) {
      balance.deleteTag(profile)
    }
    data.devices.forEach { device ->
      val files = store.database.deviceDao()
      // When the insert returns -1 the device is saved as an update instead.
      if (files.insert(device) == -1L) {
        files.save(device)
      }
    }
  }
}
