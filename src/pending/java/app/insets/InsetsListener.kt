package app.insets

import android.view.View
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentPaywallBinding
import io.sentry.util.g
import io.sentry.util.n_2
import androidx.core.view.WindowInsetsCompat as c1_2
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import tm.q0_2

/**
 * Applies window insets to the paywall screen and forwards a Sentry callback to n_2.
 */
class InsetsListener(val target: Any) : v_2, g.b_2 {
	override fun b(view: View, insets: c1_2): c1_2 {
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

	override fun a(o: Any?, c: Class<*>) {
		// target must be a q0_2 here, while b needs a FragmentPaywallBinding; each instance serves
		// only one of the two.
		n_2.a(c, o, target as q0_2)
	}
}
