/*
 * A function object that the referral screen invokes with a URL. It forwards the URL to the shared
 * web-handler routing, with a callback and a listener that both report back to the same view
 * model.
 */
package app.referral

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralMoreAffiliateCallback
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralMoreAffiliateListener
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralViewModel

/** Opens the prepared affiliate page through the web handler as the referral screen's MORE_AFFILIATE action. */
class AffiliateUrlOpener(val context: Context, val viewModel: ReferralViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        // A new callback and listener pair is built on every invoke, so no state carries over
        // between clicks.
        context.routeViaWebHandler(url, ReferralMoreAffiliateCallback(viewModel), ReferralMoreAffiliateListener(viewModel))
    }
}
