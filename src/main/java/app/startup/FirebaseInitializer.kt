/*
 * Explicitly enables Firebase Analytics and Crashlytics data collection every time startup runs,
 * and changes no other settings.
 */
package app.startup

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseInitializer : Initializer {

    override fun initialize(application: Application) {
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
