/*
 * Initializes Sentry with the SDK's Android logger and a SentryConfigurer built from this
 * initializer and the application, which sets the options.
 */
package app.startup

import android.app.Application
import app.prefs.AppState
import app.sentry.SentryConfigurer
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid

class SentryInitializer(val cache: AppState) : Initializer {

    override fun initialize(application: Application) {
        val callback = SentryConfigurer(this, application)
        SentryAndroid.init(application, AndroidLogger(), callback)
    }
}
