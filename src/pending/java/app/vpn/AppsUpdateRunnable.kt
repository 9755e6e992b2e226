/*
 * When run, this Action adds the given apps to the owner's cache as favorites.
 */
package app.vpn

import functions.Action2

class AppsUpdateRunnable(val owner: ClusterRepository, val apps: List<*>) : Action2 {

  override fun run() {
    owner.cache.addFavorites(apps)
  }
}
