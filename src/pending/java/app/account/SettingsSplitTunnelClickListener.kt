/*
 * Routes a click by kind. With 0 the settings screen navigates to SETTINGS_SPLIT_TUNNEL; any other
 * kind calls setEnabled(true) on the shortcut detail view model.
 */
package app.account

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment

class SettingsSplitTunnelClickListener(val target: BaseFragment<*, *>, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // kind 0 requires a SettingsFragment target, and every other kind requires a
            // ShortcutDetailFragment.
            0 -> (target as SettingsFragment).run {
                viewModel().navigate(
                    SettingsFragment.Action.SETTINGS_SPLIT_TUNNEL,
                    null
                )
            }
            else -> (target as ShortcutDetailFragment).run {
                detailViewModel().setEnabled(true)
            }
        }
    }

}
