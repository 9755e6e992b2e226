package app.sentry

import android.app.Application
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import app.startup.SentryInitializer

/**
 * Sentry's options callback at start: target is the SentryInitializer, extra the Application.
 */
class SentryConfigurer(
    val target: Any,
    val extra: Any
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        val androidOptions = options
        // No DSN is set (an empty one), so the SDK stays disabled and sends nothing.
        androidOptions.dsn = ""
        // The environment is read when options are configured, so a later change of environment
        // source does not reach this Sentry session.
        androidOptions.environment = (target as SentryInitializer).cache.getEnv().slug
        androidOptions.addIntegration(FragmentLifecycleIntegration(extra as Application, false, false))
    }
}
