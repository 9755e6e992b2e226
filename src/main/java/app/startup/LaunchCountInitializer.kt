/*
 * Records launch analytics and counts launches. Only when the stored count is 0 does it send
 * Shown. It then always sends Cancelled and stores the count plus one, so a first launch goes from
 * 0 to 1.
 */
package app.startup

import android.app.Application
import app.analytics.AppEvent
import app.core.EventRelay
import app.prefs.AppState

class LaunchCountInitializer(val cache: AppState, val analyticsPipe: EventRelay) :
    Initializer {

    override fun initialize(application: Application) {
        if (cache.getAppLaunchCount() == 0) {
            analyticsPipe.send(AppEvent.Shown)
        }
        analyticsPipe.send(AppEvent.Cancelled)
        cache.setAppLaunchCount(cache.getAppLaunchCount().inc())
    }
}
