/*
 * Handles a click for one of two screens, picked by type: 0 for HomeFragment and any other value
 * for AppSettingsFragment. On home it tracks a share event and navigates to the referral screen
 * with no arguments. In app settings it opens the delete destination with a message chosen from
 * the subscription.
 */
package app.home

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsFragment
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel

class ShareOrDeleteClickListener(private val fragment: BaseFragment<*, *>, private val type: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (fragment as HomeFragment).viewModel
                .run {
                    analytics.track(AnalyticsEvent.ShareMainScreen)
                    onNavigate(HomeFragment.Destination.SHARE_REFERRAL, null)
                }

            else -> (fragment as AppSettingsFragment).baseViewModel
                .run {
                    (uiState.value as AppSettingsViewModel.UiState?)?.let { value ->
                        val msgResId =
                            when (value.subscriptionOrigin.isYearly()) {
                                true -> R.string.settings_account_deletion_msg
                                false -> R.string.settings_account_deletion_msg_premium
                            }
                        // The id picked above, the plain message for yearly origins and the
                        // premium one otherwise, travels under "msgResId". A null settings UI
                        // state skips navigation entirely.
                        val bundle = Bundle()
                        bundle.putInt("msgResId", msgResId)
                        onNavigate(
                            AppSettingsFragment.Destination.DELETE,
                            bundle
                        )
                    }
                }
        }
    }
}
