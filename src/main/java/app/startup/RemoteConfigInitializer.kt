/*
 * Starts an asynchronous Remote Config fetch-and-activate and returns at once. The listener
 * receives this initializer so that it can read the config.
 */
package app.startup

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigInitializer(val firebaseRemoteConfig: FirebaseRemoteConfig) : Initializer {

    override fun initialize(application: Application) {
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigFetchListener(this))
    }
}
