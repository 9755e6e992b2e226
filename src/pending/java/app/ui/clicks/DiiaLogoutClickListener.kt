/*
 * Click listener that starts Diia login from a DiiaFragment with its context for kind 0, and has a
 * SettingsFragment navigate to LOGOUT for any other kind. An owner of the wrong type throws
 * ClassCastException.
 */
package app.ui.clicks

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.diia.DiiaFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class DiiaLogoutClickListener(private val owner: BaseFragment<*, *>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as DiiaFragment
                fragment.viewModel().startDiiaLogin(fragment.requireContext())
            }

            else -> (owner as SettingsFragment).viewModel().navigate(SettingsFragment.Navigation.LOGOUT, null)
        }
    }
}
