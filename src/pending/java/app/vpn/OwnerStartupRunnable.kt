/*
 * When run, this Action starts a session on the owner's cache.
 */
package app.vpn

import functions.Action2

class OwnerStartupRunnable(val owner: ClusterRepository) : Action2 {

  override fun run() {
    owner.cache.startSession()
  }
}
