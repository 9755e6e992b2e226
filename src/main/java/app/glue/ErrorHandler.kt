package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

/**
 * Passes every Throwable to handleFlowError unchanged, without filtering or wrapping.
 */
class ErrorHandler(private val viewModel: DeepLinkViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleFlowError(error)
    }
}
