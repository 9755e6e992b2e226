/*
 * Adapts one target object to several callback interfaces; each method casts target to the type it
 * needs, so an instance works only for the callbacks that match what it was built with. For
 * insets, kind 1 lays out the protocol settings screen and any other kind the speed test screen;
 * for apply, kind picks the result type checked on the wrapped function.
 */
package app.insets

import android.view.View
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.model.Outcome
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsProtocolsBinding
import com.dorbevan.clearvpn.android.databinding.FragmentSpeedTestBinding
import io.sentry.util.g
import net.ProgressEntity
import androidx.core.view.WindowInsetsCompat as c1_2
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import tm.l3_2
import io.reactivex.functions.Function as h_2

class MultiInsetsListener(val target: Any, val kind: Int) : v_2, g.b_2, h_2<Any?, Any?>, l3_2 {
	override fun onApplyWindowInsets(view: View, insets: c1_2): c1_2 {
		val bottomInsets: Int
		val topInsets: Int

		if (kind == 1) {
			val fragmentSettingsProtocolsBinding = target as FragmentSettingsProtocolsBinding
			topInsets = insets.g()
			ViewUtils.setTranslationY(fragmentSettingsProtocolsBinding.ivProtocolsSettingsClose, topInsets)
			val llProtocolsSettingsContainer = fragmentSettingsProtocolsBinding.llProtocolsSettingsContainer

			bottomInsets = insets.d()
			// Padding is set, not added, so repeated inset passes don't accumulate.
			ViewUtils.setBottomPadding(llProtocolsSettingsContainer, ViewUtils.dp(20) + bottomInsets)
		} else {
			val fragmentSpeedTestBinding = (target as FragmentSpeedTestBinding)

			val systemInsets = insets.c(7)

			topInsets = systemInsets.b
			bottomInsets = systemInsets.d

			ViewUtils.setTranslationY(fragmentSpeedTestBinding.ivSpeedTestClose, topInsets)

			val flSpeedTestButtonContainer = fragmentSpeedTestBinding.flSpeedTestButtonContainer
			// Left, top and right padding are kept; only the bottom becomes 8dp plus the bottom
			// inset.
			flSpeedTestButtonContainer.setPadding(flSpeedTestButtonContainer.paddingLeft,
				flSpeedTestButtonContainer.paddingTop,
				flSpeedTestButtonContainer.paddingRight,
				ViewUtils.dp(8) + bottomInsets
			)
		}

		return insets
	}

	override fun a(o: Any?, c: Class<*>) {
		val callback = target as io.sentry.transport.c_2
		val sender = callback.a
		sender.`this$0`.p.clientReportRecorder.d(io.sentry.clientreport.e_2.NETWORK_ERROR, callback.b)
	}

	/**
	 * The cast throws ClassCastException when the function's result doesn't match the kind; kinds
	 * other than 0 to 2 expect Outcome, as kind 1 does.
	 */
	override fun apply(o: Any?): Any? {
		return when (kind) {
			0 -> (target as (Any?) -> Any?).invoke(o) as ProgressEntity
			1 -> (target as (Any?) -> Any?).invoke(o) as Outcome
			2 -> (target as (Any?) -> Any?).invoke(o) as ShortcutV2WithShortcutGroupWithClustersEntity
			else -> (target as (Any?) -> Any?).invoke(o) as Outcome
		}
	}

	override fun e(scope: io.sentry.e_2) {
		val listener = target as io.sentry.android.core.internal.gestures.f_2
		scope.F(io.sentry.android.core.internal.gestures.c_2(listener, scope))
	}
}
