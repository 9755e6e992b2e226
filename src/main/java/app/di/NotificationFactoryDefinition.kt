/*
 * Koin definition object that returns FirebaseRemoteConfig.getInstance(); the scope and parameters
 * it receives are never read.
 */
package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * appModule's single beside the initializers' set: the Remote Config instance that
 * RemoteConfigInitializer fetches into and the analytics logger reads flags from (no other module
 * provides it).
 */
object NotificationFactoryDefinition : Function2<Scope, ParametersHolder, FirebaseRemoteConfig> {
    /**
     * getInstance hands back the default app's shared instance and throws if Firebase has not been
     * initialized.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()
}
