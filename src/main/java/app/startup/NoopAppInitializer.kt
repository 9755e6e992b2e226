/*
 * Fills an initializer slot where startup needs no work; initialize returns at once.
 */
package app.startup

import android.app.Application

/**
 * Startup step that has nothing to do.
 */
class NoopAppInitializer : Initializer {

    override fun initialize(application: Application) {
        // Nothing to set up.
    }
}
