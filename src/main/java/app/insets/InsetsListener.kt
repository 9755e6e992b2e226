package app.insets

import android.view.View
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentPaywallBinding
import io.sentry.util.HintUtils as g
import io.sentry.util.LogUtils as n_2
import androidx.core.view.WindowInsetsCompat as c1_2
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import io.sentry.ILogger as q0_2

/**
 * Applies window insets to the paywall screen and forwards a Sentry callback to n_2.
 */
class InsetsListener(val target: Any, val kind: Int = 0) : v_2, g.SentryHintFallback {
	override fun onApplyWindowInsets(view: View, insets: c1_2): c1_2 {
		val binding = target as FragmentPaywallBinding

		// The close button moves down by the top inset rather than getting padding.
		ViewUtils.setTranslationY(binding.ivProductsClose, insets.g())
		// Each restore and Diia label gets the same bottom inset, on the main layout and in the
		// other-plans view.
		ViewUtils.applyBottomInset(binding.tvProductsRestore, insets.d())
		ViewUtils.applyBottomInset(binding.tvProductsDiia, insets.d())
		ViewUtils.applyBottomInset(binding.viewOtherPlans.tvProductsOtherRestore, insets.d())
		ViewUtils.applyBottomInset(binding.viewOtherPlans.tvProductsOtherDiia, insets.d())

		return insets
	}

	override fun accept(o: Any?, c: Class<*>) {
		// target must be a q0_2 here, while b needs a FragmentPaywallBinding; each instance serves
		// only one of the two.
		n_2.logNotInstanceOf(c, o, target as q0_2)
	}
}

/** The bars' top and bottom insets. */
private fun c1_2.g(): Int = getInsets(c1_2.Type.systemBars()).top
private fun c1_2.d(): Int = getInsets(c1_2.Type.systemBars()).bottom
