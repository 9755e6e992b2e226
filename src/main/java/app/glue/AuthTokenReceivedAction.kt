/*
 * Bundles a view model and a sign-in request into a no-argument function that calls
 * onAuthTokenReceived with that request.
 */
package app.glue

import app.model.AutoSignInRequest
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class AuthTokenReceivedAction(
    private val viewModel: DeepLinkViewModel,
    private val item: AutoSignInRequest
) : () -> Unit {
    override fun invoke() {
        viewModel.onAuthTokenReceived(item)
    }
}
