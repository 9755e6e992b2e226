/*
 * Turns a Context and a SupportPresenter into a one-string function that hands each URL to
 * routeViaWebHandler.
 */
package app.peltador

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.settings.support.PrivacyBundleCallback
import com.dorbevan.clearvpn.android.presentation.settings.support.PrivacyBundleListener
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportPresenter

class OpenUrlAction(
    private val tag: Context,
    private val supportPresenter: SupportPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Each call builds new PrivacyBundleCallback and PrivacyBundleListener objects around the
        // same presenter, so every URL gets its own handler pair, and the two share only the
        // presenter.
        routeViaWebHandler(
            tag,
            url,
            PrivacyBundleCallback(supportPresenter),
            PrivacyBundleListener(supportPresenter)
        )
    }
}
