/*
 * When run, wraps the deep-link result as a parcelable under arg_deep_link and posts it to the
 * DEEPLINK destination through the view model.
 */
package app.glue

import android.os.Bundle
import app.api.DeepLinkResult2
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel
import com.dorbevan.clearvpn.android.presentation.MainActivity

class DeepLinkRunnable(private val viewModel: DeepLinkViewModel, private val result: DeepLinkResult2) : Runnable {
    override fun run() {
        val destination = MainActivity.Destination.DEEPLINK
        val args = Bundle().apply {
            putParcelable("arg_deep_link", result)
        }
        viewModel.postCommand(destination, args)
    }
}
