/*
 * Uses the same id-to-fragment mapping as the other click listeners: 1 calls the settings view
 * model's handler, 0 runs the enhancers paywall check and other ids cancel the shortcut
 * connection.
 */
package ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment

class FragmentClickListener(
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
                    // requireContext throws if the fragment is not attached when the click
                    // arrives.
                    viewModel.checkPaywall(requireContext())
                }
            }
            else -> {
                with(fragment as ShortcutDetailFragment) {
                    viewModel.cancelShortcutConnectionUseCase.execute()
                }
            }
        }
    }
}
