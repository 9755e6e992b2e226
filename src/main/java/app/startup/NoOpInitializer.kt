/*
 * An Initializer that does nothing, for places where one is required.
 */
package app.startup

import android.app.Application

class NoOpInitializer : Initializer {

    override fun initialize(application: Application) {
        // Intentionally does nothing.
    }
}
