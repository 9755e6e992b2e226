package app.insets

import android.view.View
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentPaywallBinding
import io.sentry.util.HintUtils as g
import io.sentry.util.LogUtils
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import io.sentry.ILogger

/**
 * Applies window insets to the paywall screen and forwards a Sentry callback to LogUtils.
 */
class InsetsListener(val target: Any, val kind: Int = 0) : OnApplyWindowInsetsListener, g.SentryHintFallback {
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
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
		// target must be a ILogger here, while b needs a FragmentPaywallBinding; each instance serves
		// only one of the two.
		LogUtils.logNotInstanceOf(c, o, target as ILogger)
	}
}

/** The bars' top and bottom insets. */
private fun WindowInsetsCompat.g(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).top
private fun WindowInsetsCompat.d(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).bottom
