/*
 * Routes a click by kind. With 0 the target is the settings screen: a DEVICES section-opened event
 * is sent, then it navigates to DEVICES. Any other kind treats the target as the shortcut detail
 * screen and navigates BACK.
 */
package app.account

import app.analytics.AppEvent
import app.analytics.SettingsSection as AppNotification
import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment

class SettingsDevicesClickListener(val target: BaseFragment<*, *>, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // A target of the wrong fragment type for its kind throws ClassCastException.
            0 -> (target as SettingsFragment).run {
                viewModel().run {
                    analyticsPipe.send(AppEvent.SectionOpened(AppNotification.DEVICES))
                    navigate(
                        SettingsFragment.Action.DEVICES,
                        null
                    )
                }
            }
            else -> (target as ShortcutDetailFragment).run {
                detailViewModel().navigate(ShortcutDetailFragment.Action.BACK, null)
            }
        }
    }

}
