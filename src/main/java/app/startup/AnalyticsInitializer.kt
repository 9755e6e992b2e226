/*
 * At startup this only calls onSessionEnd on the analytics facade.
 */
package app.startup

import android.app.Application
import app.analytics.SessionCallback

class AnalyticsInitializer(val analyticsFacade: SessionCallback) : Initializer {

    override fun initialize(application: Application) {
        analyticsFacade.onSessionEnd()
    }
}
