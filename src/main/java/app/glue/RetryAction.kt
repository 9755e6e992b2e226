/*
 * Behaves the same as RefreshAction: each invocation calls the view model's observeSupportTags.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class RetryAction(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.observeSupportTags()
    }
}
