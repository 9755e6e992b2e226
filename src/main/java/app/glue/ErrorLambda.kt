/*
 * Forwards any throwable from a flow to the view model's handleFlowError.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class ErrorLambda(private val viewModel: DeepLinkViewModel) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        viewModel.handleFlowError(t)
    }
}
