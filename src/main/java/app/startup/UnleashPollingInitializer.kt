/*
 * The client has to exist before this initializer can be constructed, so constructing it is the
 * whole startup step. initialize adds nothing.
 */
package app.startup

import android.app.Application
import io.getunleash.UnleashClient

/**
 * Brings the feature-toggle client up at launch: once built it fetches the toggles for its
 * context and keeps polling, so taking it here is what starts the polling.
 */
class UnleashPollingInitializer(val unleashClient: UnleashClient) : Initializer {

    override fun initialize(application: Application) {
        // The client polls on its own from the moment it is built.
    }
}
