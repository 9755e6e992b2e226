/*
 * The same shape as the affiliate opener, but with the plain MORE callback and listener classes.
 * Those report the outcome to the view model passed in.
 */
package app.referral

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralMoreCallback
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralMoreListener
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralViewModel

/** Opens the prepared refer-a-friend page through the web handler as the referral screen's MORE action. */
class ReferralUrlOpener(val context: Context, val viewModel: ReferralViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        context.routeViaWebHandler(url, ReferralMoreCallback(viewModel), ReferralMoreListener(viewModel))
    }
}
