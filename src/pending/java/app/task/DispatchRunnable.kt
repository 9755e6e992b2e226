/*
 * Runs one of four actions chosen by kind. Each action casts target and argument to the types it
 * needs, so a mismatched pair fails with ClassCastException when the runnable runs.
 */
package app.task

import app.auth.AndroidNetworkStatus
import app.navigation.ProductsNewFragmentArgs
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.service.QuickTileService
import java.util.concurrent.Callable

class DispatchRunnable(
    private val target: Any,
    private val argument: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val callable = target as Callable<*>
                val completion = argument as TaskController.Completion<*>
                // Only Exception is caught and passed to onError, so an Error thrown by the
                // callable escapes run.
                try {
                    val result = callable.call()
                    completion.onResult(result)
                } catch (exception: Exception) {
                    completion.onError(exception)
                }
            }
            1 -> {
                val networkStatus = target as AndroidNetworkStatus
                val receiver = argument as AndroidNetworkStatus.ConnectivityBroadcastReceiver
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // so this must run at most once per registration.
                networkStatus.context.unregisterReceiver(receiver)
            }
            2 -> {
                val service = target as QuickTileService
                val location = argument as String
                // The location string becomes the args bundle. The bundle is given to the builder
                // together with the productsNewFragment id, and then the built link is sent.
                val shortcutsFragmentArgs = ProductsNewFragmentArgs(location).toBundle()
                androidx.navigation.NavDeepLinkBuilder(service).apply {
                    e()
                    g()
                    androidx.navigation.NavDeepLinkBuilder.f(this, R.id.productsNewFragment)
                    d(shortcutsFragmentArgs)
                }.a().send()
            }
            else -> {
                val monitor = target as io.sentry.android.core.a_2
                val timeProvider = argument as io.sentry.transport.e_2
                // Any kind other than 0, 1 or 2 copies currentTimeMillis from argument into u and
                // sets v to false.
                monitor.u = timeProvider.currentTimeMillis
                monitor.v.set(false)
            }
        }
    }
}
