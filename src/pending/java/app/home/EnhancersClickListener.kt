/*
 * Handles an enhancers click for one of two screens, picked by type: 0 for HomeFragment and any
 * other value for ShortcutExpandedFragment. On home, free subscribers get a paywall request and
 * everyone else navigates to the enhancers screen, while a null UI state does nothing. On the
 * expanded shortcut screen, the clicked view's screen location is handed to a VPN request handler.
 */
package app.home

import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment
import app.api.model.SubscriptionState
import app.support.ViewUtils

class EnhancersClickListener(private val fragment: BaseFragment<*, *>, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (fragment as HomeFragment).viewModel
                .run {
                    val context = fragment.requireContext()
                    uiState.value?.let { value ->
                        if (value.subscriptionState == SubscriptionState.Free) {
                            requestPaywall(context, "enhancers")
                        } else {
                            val bundle = Bundle()
                            bundle.putString("caller", "main")
                            onNavigate(HomeFragment.Destination.ENHANCERS, bundle)
                        }
                    }
                }

            else -> {
                // This branch needs the clicked view, so v must be non-null here.
                val location = ViewUtils.locationOnScreen(v!!)
                (fragment as ShortcutExpandedFragment).viewModel
                    .run {
                        vpnRequest.post(ShortcutExpandedFragment.VpnRequestHandler(fragment, location))
                    }
            }
        }
    }
}
