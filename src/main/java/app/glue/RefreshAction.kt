/*
 * Each invocation calls observeSupportTags on the held view model and nothing else.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class RefreshAction(private val viewModel: DeepLinkViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.observeSupportTags()
    }
}
