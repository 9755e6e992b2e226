/*
 * Implements five callback interfaces on one class. Each overridden method casts the single
 * wrapped object to the type it needs, so any given instance only works for the method whose type
 * matches, and the others throw ClassCastException. The methods share no state beyond wrapped.
 * They cover window insets for the About Us screen, registering a rollouts listener, detecting and
 * removing a startup crash marker file, tagging a scope with replay data, and forwarding three
 * arguments to a TriFunction.
 */
package diagnostics

import android.util.Log
import android.view.View
import app.model.ProductSelection
import app.support.ViewUtils
import callbacks.StartupCrashChecker
import com.dorbevan.clearvpn.android.databinding.FragmentAboutUsBinding
import io.reactivex.functions.Function3
import app.analytics.AnalyticsAction
import inject.SupportListCallback
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.insets.topInset
import app.insets.bottomInset
import io.sentry.IScope
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.util.LazyEvaluator
import java.io.File
import lambdas.TriFunction
import remoteconfig.RolloutsRegistry

/**
 * Делегирует вызовы объекту [wrapped]; каждый метод ожидает в нём свой тип.
 */
public class DelegatingCallback(val wrapped: Any) : AnalyticsAction.Listener, Function3<Any?, Any?, Any?, ProductSelection>, InsetsListener, LazyEvaluator.Evaluator<Any>, StartupCrashChecker {
    /**
     * Returns the same insets object. As a side effect, the top inset pads the app bar and the
     * bottom inset pads ivAboutUsCrafted.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        return insets.also {
            val binding = wrapped as FragmentAboutUsBinding
            ViewUtils.applyTopInset(binding.ablAboutUs, it.topInset())
            ViewUtils.applyBottomInset(binding.ivAboutUsCrafted, it.bottomInset())
        }
    }
    /**
     * callback.get() must return a RolloutsRegistry and wrapped must be a RolloutsStateUpdater.
     * The debug line is written only when that log tag is loggable at DEBUG.
     */
    override fun registerRolloutsSubscriber(callback: SupportListCallback) {
        val listener: RolloutsRegistry = callback.get() as RolloutsRegistry
        listener.register(wrapped as RolloutsStateUpdater)
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }
    /**
     * Returns true when a startup_crash file existed in the outbox directory. It deletes the file,
     * so a later call returns false. If delete returns false, the result is still true and only an
     * error is logged. If exists or delete throws, result stays false.
     */
    override fun evaluate(): Any {
        val options = wrapped as SentryAndroidOptions
        val outboxPath = options.getOutboxPath()
        var result = false
        // A null outbox path means there is no marker to check, so the result is false.
        if (outboxPath == null) {
            options.getLogger().log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist")
        } else {
            val markerFile: File = File(outboxPath, "startup_crash")
            try {
                if (markerFile.exists()) {
                    if (!markerFile.delete()) {
                        options.getLogger().log(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", markerFile.getAbsolutePath())
                    }
                    result = true
                }
            } catch (ex: Throwable) {
                options.getLogger().log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", ex)
            }
        }
        return result
    }

    /**
     * Copies the strategy's current replay id onto the scope. The screen name is reduced to its
     * part after the last dot, so a.b.MainActivity becomes MainActivity.
     */
    override fun onScope(scope: IScope) {
        val strategy = wrapped as SessionCaptureStrategy
        scope.setReplayId(strategy.currentReplayId)
        val className = scope.getScreen()
        // If there is no dot, the whole name is kept. A null screen gives null.
        strategy.screenAtStart = className?.substringAfterLast('.', className)
    }

    /**
     * The three arguments pass to the TriFunction unchanged. A result that is not a
     * ProductSelection throws.
     */
    override fun apply(available: Any?, unmetered: Any?, roaming: Any?): ProductSelection {
        return (wrapped as TriFunction).invoke(available, unmetered, roaming) as ProductSelection
    }
}
