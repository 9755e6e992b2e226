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
    val profileDao = store.database.profileDao()
    // An insert result of -1 means no row was inserted, so the existing row is updated instead.
    if (profileDao.insert(profile) == -1L) {
      profileDao.update(profile)
    }
    data.devices.forEach { device ->
      val deviceDao = store.database.deviceDao()
      // When the insert returns -1 the device is saved as an update instead.
      if (deviceDao.insert(device) == -1L) {
        deviceDao.save(device)
      }
    }
  }
}
