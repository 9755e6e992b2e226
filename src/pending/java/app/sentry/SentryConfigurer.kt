package app.sentry

import android.app.Application
import com.google.firebase.remoteconfig.internal.b_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.b0_2
import io.sentry.e_2
import io.sentry.hints.k_2
import java.io.File
import app.startup.SentryInitializer
import tm.b3_2
import tm.g1_2
import tm.w3_2

/**
 * One class serves four callback interfaces; what target and extra must be depends on which
 * callback is invoked, and a mismatch fails with ClassCastException at call time.
 */
class SentryConfigurer(
    val target: Any,
    val extra: Any
) : com.google.android.gms.tasks.Continuation, w3_2.a_2, io.sentry.util.g.a_2, io.sentry.m_2.c_2 {
    override fun c(task: com.google.android.gms.tasks.Task) =
        (target as b_2).b(task, 0L, extra as Map<String, String>)

    override fun b(options: b0_2) {
        val androidOptions = options as SentryAndroidOptions
        // The environment is read when options are configured, so a later change of environment
        // source does not reach this Sentry session.
        androidOptions.environment = (target as SentryInitializer).settings.environmentSource().current().slug
        androidOptions.addIntegration(FragmentLifecycleIntegration(extra as Application, false, false))
    }

    override fun a(value: g1_2) {
        // Identity comparison, not equality: only the exact instance held as target triggers the
        // call.
        if (value === target as g1_2) (extra as e_2).r()
    }

    override fun accept(hint: Any) = b3_2.d(
        target as b3_2,
        extra as File,
        hint as k_2
    )
}
