/*
 * Koin definition that builds the Unleash client configuration from the environment stored in
 * AppState. That environment picks both the Unleash environment slug and the client key, the proxy
 * URL comes from a system property with a local fallback, and auto-polling reports to a
 * TogglesListener that is given the EventRelay.
 */
package app.di

import app.core.EventRelay
import app.prefs.AppState
import com.dorbevan.clearvpn.android.data.cache.entity.Env
import io.getunleash.UnleashConfig
import io.getunleash.polling.PollingModes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UnleashConfigDefinition: Scope.(ParametersHolder) -> UnleashConfig = {
    val baseUrl = System.getProperty("unleash.url", "http://127.0.0.1:8089/api/frontend")

    val state: AppState = get<AppState>(AppState::class, null, null)

    val eventRelay = get<EventRelay>(EventRelay::class, null, null)
    val env = state.getEnv()
    UnleashConfig.newBuilder()
        .appName("com.dorbevan.clearvpn.android".removeSuffix(".debug"))
        .environment(env.slug)
        .disableMetrics()
        .clientKey(
            when (env) {
                // The when has no else branch, so a new Env value will not compile until it gets a
                // key here.
                Env.PROD -> "UNLEASH_PROD_CLIENT_KEY_PLACEHOLDER"
                Env.DEV -> "UNLEASH_DEV_CLIENT_KEY_PLACEHOLDER"
                // The local backend (Env.LOCAL, with the backend stand-in) uses the development key.
                Env.LOCAL -> "UNLEASH_DEV_CLIENT_KEY_PLACEHOLDER"
            }
        ).proxyUrl(baseUrl)
        .pollingMode(PollingModes.autoPoll(300, TogglesListener(eventRelay)))
        .build()
}
