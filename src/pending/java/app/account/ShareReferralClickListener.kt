/*
 * On click, records an AppEvent.Minimized event and then asks the settings view model to handle
 * the SHARE_REFERRAL action.
 */
package app.account

import android.view.View
import app.analytics.AppEvent
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class ShareReferralClickListener(
    private val fragment: SettingsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) = with(fragment.viewModel) {
        analyticsPipe.track(AppEvent.Minimized)
        handleAction(SettingsFragment.Action.SHARE_REFERRAL, null)
    }
}
