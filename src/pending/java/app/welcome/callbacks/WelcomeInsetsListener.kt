/*
 * Acts as one of two callbacks, chosen by what target holds. As an insets listener it applies a
 * value read from the insets as the bottom inset of the legal text and returns the insets
 * unchanged; as a replay scope callback it passes the strategy's k() result to the scope's e().
 */
package app.welcome.callbacks

import android.view.View
import app.support.applyBottomInset
import com.dorbevan.clearvpn.android.databinding.FragmentWelcomeBinding
import io.sentry.android.replay.capture.j_2
import io.sentry.e_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import tm.ReplayScopeCallback

// Shared callback: insets listener for the welcome screen binding, or callback for a replay capture strategy
class WelcomeInsetsListener(
    val target: Any
) : OnApplyWindowInsetsListener, ReplayScopeCallback {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Each path casts target, so a target of the other type throws ClassCastException here or
        // in run.
        val binding = target as FragmentWelcomeBinding
        val tvWelcomeLegal = binding.tvWelcomeLegal
        tvWelcomeLegal.applyBottomInset(insets.d())
        return insets
    }

    override fun run(scope: e_2) {
        val strategy = target as j_2
        scope.e(strategy.k())
    }
}
