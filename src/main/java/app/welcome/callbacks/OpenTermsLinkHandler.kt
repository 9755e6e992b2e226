/*
 * Hands a tapped URL to the context's routeViaWebHandler together with two actions bound to the
 * welcome view model: a policy-screen handler for the app side and its alternative for the web
 * side.
 */
package app.welcome.callbacks

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.welcome.OpenPolicyScreenAltHandler
import com.dorbevan.clearvpn.android.presentation.welcome.OpenPolicyScreenHandler
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel

class OpenTermsLinkHandler(
    val context: Context,
    val viewModel: WelcomeViewModel
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        context.routeViaWebHandler(
            url,
            appAction = OpenPolicyScreenHandler(viewModel),
            webAction = OpenPolicyScreenAltHandler(viewModel)
        )
    }
}
