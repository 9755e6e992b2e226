/*
 * Works like AuthTokenReceivedAction: each invocation passes the stored request to the view
 * model's onAuthTokenReceived.
 */
package app.glue

import app.model.AutoSignInRequest
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class AuthTokenReceivedCallback(
    private val viewModel: DeepLinkViewModel,
    private val item: AutoSignInRequest
) : () -> Unit {
    override fun invoke() {
        viewModel.onAuthTokenReceived(item)
    }
}
