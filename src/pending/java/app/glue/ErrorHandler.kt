package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

/**
 * Passes every Throwable to onFlowError unchanged, without filtering or wrapping.
 */
class ErrorHandler(private val viewModel: DeepLinkViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.onFlowError(error)
    }
}
