/*
 * When invoked, calls observeSupportTags on the view model.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class HideLambda(private val viewModel: DeepLinkViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.observeSupportTags()
    }
}
