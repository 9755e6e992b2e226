/*
 * Calls handleSlugLink with false at once when the flag is true; otherwise posts the same call
 * with true after 1000 ms on the main handler.
 */
package app.glue

import app.api.DeepLinkResult2
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class ResultHandlerLambda(private val viewModel: DeepLinkViewModel, private val result: DeepLinkResult2) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            viewModel.handleSlugLink(result, false)
        } else if (!it) {
            viewModel.mainHandler.postDelayed({ viewModel.handleSlugLink(result, true) }, 1000L)
        }
    }
}
