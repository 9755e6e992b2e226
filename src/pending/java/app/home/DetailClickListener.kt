/*
 * Handles a detail click for one of two screens, picked by type: 0 treats the fragment as
 * HomeFragment and any other value as ShortcutExpandedFragment, so a mismatch fails the cast. On
 * the expanded shortcut screen the click only fires the view model's detail event.
 */
package app.home

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment
import detail.DetailFragmentArgs
import domain.ConnectionTarget

class DetailClickListener(private val fragment: BaseFragment<*, *>, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (fragment as HomeFragment).viewModel
                .run {
                    val state = uiState.value
                    if (state != null) {
                        val connectionState = state.connectionState
                        // Navigation happens only when the UI state exists, is Disconnected.Ready
                        // and targets a Shortcut, and any other state makes the click a no-op.
                        if (connectionState is HomeViewModel.ConnectionState.Disconnected.Ready) {
                            val target = connectionState.target
                            if (target is ConnectionTarget.Shortcut) {
                                // The arguments combine the shortcut's id and name, the caller
                                // "main" and the view model's impacted server fields.
                                val args = DetailFragmentArgs(
                                    target.id,
                                    target.name,
                                    "main",
                                    impactedServerLocation,
                                    impactedServerId,
                                    impactedServerCategory
                                )
                                onNavigate(HomeFragment.Destination.DETAIL, args.toBundle())
                            }
                        }
                    }
                }

            else -> (fragment as ShortcutExpandedFragment).viewModel.detailEvent.call()
        }
    }
}
