/*
 * Groups preference key names. optimalKeys and profileKeys each append shortcutKeys, so
 * optimalKeys is KEY_OPTIMAL_LOCATION_META followed by KEY_SHORTCUTS_SYNCED_AT.
 */
package app.prefs

object SyncKeys {
  val shortcutKeys = listOf(
    "KEY_SHORTCUTS_SYNCED_AT",
  )

  val optimalKeys = listOf(
    "KEY_OPTIMAL_LOCATION_META",
  ) + shortcutKeys

  val profileKeys = listOf(
    "KEY_PROFILE_SYNCED_AT",
    "KEY_PRODUCTS_SYNCED_AT",
  ) + shortcutKeys
}
