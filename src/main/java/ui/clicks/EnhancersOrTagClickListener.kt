/*
 * Handles a click chosen by caseIndex: 0 opens enhancers from the dashboard, and any other value
 * forwards the clicked view's integer tag to a callback held in target. For 0, nothing happens
 * while the dashboard state is null; otherwise an unavailable enhancers state leads to the paywall
 * check and any other state to the enhancers screen, and one EnhancersClicked event records which
 * path was taken.
 */
package ui.clicks

import android.os.Bundle
import android.view.View
import app.analytics.AppEvent
import app.model.ProtectionState2
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment

class EnhancersOrTagClickListener(
    val target: Any,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as DashboardFragment
                val viewModel = fragment.viewModel()
                val context = fragment.requireContext()
                val state = viewModel.state.value
                if (state != null) {
                    val source: String
                    // source records the path taken, "paywall" or "enhancers_panel"; the enhancers
                    // route also carries caller=dashboard in its bundle.
                    if (state.enhancers == ProtectionState2.UnavailableState) {
                        viewModel.checkPaywall(context, "enhancers")
                        source = "paywall"
                    } else {
                        val route = DashboardFragment.Screen.ENHANCERS
                        val bundle = Bundle()
                        bundle.putString("caller", "dashboard")
                        viewModel.navigate(route, bundle)
                        source = "enhancers_panel"
                    }
                    viewModel.analyticsPipe.send(AppEvent.EnhancersClicked(source))
                }
            }
            else -> {
                // target must be an (Int) -> Unit and the view's tag an Int; otherwise a cast
                // throws.
                val clickListener = target as Function1<Int, Unit>
                val tag = view.tag as Int
                clickListener(tag)
            }
        }
    }
}
