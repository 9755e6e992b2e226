/*
 * Calls randomizeStyle on the delegate once each time startup initializers run.
 */
package app.startup

import android.app.Application
import app.onboarding.SummarySource

class AbTestInitializer(val abTestDelegate: SummarySource) : Initializer {

    override fun initialize(application: Application) {
        abTestDelegate.randomizeStyle()
    }
}
