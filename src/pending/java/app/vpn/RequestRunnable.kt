/*
 * Applies a toggle request to the owner's cache. The notifications tool sets the
 * notifications-enabled flag and the ratings tool sets the rating-prompt flag, each from the
 * request's isEnabled.
 */
package app.vpn

import app.model.ToggleEnhancerRequest
import functions.Action2

class RequestRunnable(private val request: ToggleEnhancerRequest, private val owner: ClusterRepository) :
  Action2 {

  override fun run() {
    // An enhancer value not listed here leaves the cache unchanged.
    when (request.enhancer) {
      EnhancementTool.NotificationsEnabledByApp -> {
        owner.cache.setNotificationsEnabled(request.isEnabled)
      }
      EnhancementTool.RatingsByApp -> {
        owner.cache.setRatingPrompt(request.isEnabled)
      }
    }
  }
}
