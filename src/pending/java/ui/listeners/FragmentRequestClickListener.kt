/*
 * Handles clicks by id like the other fragment listeners, except that the shortcut branch cancels
 * pending requests instead of the connection. It passes on a callback that carries the clicked
 * view's position.
 */
package ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.support.safePositionInChild
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.PairPositionUpdater

class FragmentRequestClickListener(
    private val fragment: Fragment?,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(id) {
            1 -> {
                with(fragment as SettingsFragment) {
                    viewModel.openDiia()
                }
            }
            0 -> {
                with(fragment as EnhancersFragment) {
                    viewModel.checkPaywall(requireContext())
                }
            }
            else -> {
                with(fragment as ShortcutDetailFragment) {
                    // The clicked view must be non-null here; its value from safePositionInChild
                    // is stored in the callback together with this fragment.
                    val callback =  PairPositionUpdater(this, v!!.safePositionInChild())
                    // The refreshing flag is cleared before the callback is handed to
                    // cancelRequests.
                    viewModel.setRefreshing(refresh = false)
                    viewModel.cancelRequests.accept(callback)
                }
            }
        }
    }
}
