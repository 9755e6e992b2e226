/*
 * Acts on a paywall decision for the home screen. None and any unmatched decision do nothing, and
 * Dismissed runs the given onDismiss callback. Show first tracks a paywall-launch analytics event,
 * then opens the paywall with the view model's completion and close callbacks.
 */
package app.home

import analytics.AnalyticsEvent
import android.content.Context
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import domain.PaywallDecision
import utils.PaywallUtils

class PaywallResultHandler(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val source: String?,
    private val onDismiss: () -> Unit
) : Function1<PaywallDecision, Unit> {
    override operator fun invoke(it: PaywallDecision) {
        when (it) {
            PaywallDecision.None -> Unit
            PaywallDecision.Dismissed -> onDismiss()
            is PaywallDecision.Show -> {
                // Missing impacted server values are sent as empty strings, source is passed
                // through as given, and origin is always "external_paywall".
                viewModel.analytics.track(
                    AnalyticsEvent.ScrLaunchPaywall(
                        source = source,
                        origin = "external_paywall",
                        impactedServerId = viewModel.impactedServerId ?: "",
                        impactedServerLocation = viewModel.impactedServerLocation ?: "",
                        impactedServerCategory = viewModel.impactedServerCategory ?: ""
                    )
                )

                PaywallUtils.showPaywall(
                    context,
                    it.paywall,
                    viewModel::onAfterPaywallCompleted,
                    viewModel::onCloseOfPaywall
                )
            }
            else -> Unit
        }
    }
}
