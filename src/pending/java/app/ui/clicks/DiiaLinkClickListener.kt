/*
 * Click listener whose kind picks its action. Kind 0 sends a DiiaFragment's user to the government
 * app or its website. Any other kind passes the clicked view's Int tag to a target function.
 */
package app.ui.clicks

import android.view.View
import app.analytics.AppEvent
import app.support.routeToAppOrStore
import app.support.routeToGovAppOrWeb
import com.dorbevan.clearvpn.android.presentation.diia.DiiaFragment
import com.dorbevan.clearvpn.android.presentation.diia.DiiaStoreAppResultHandler
import com.dorbevan.clearvpn.android.presentation.diia.DiiaStoreWebResultHandler

class DiiaLinkClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For kinds other than 0, the target must be an (Int) -> Unit and the view must be
        // non-null with an Int tag, or the cast or the !! throws.
        when (kind) {
            0 -> {
                val fragment = target as DiiaFragment
                val viewModel = fragment.viewModel()
                val context = fragment.requireContext()
                // When the government route succeeds, Diia login starts with the fragment's
                // context. On failure, a Retry event is sent, then routeToAppOrStore tries the app
                // package, reporting to DiiaStoreAppResultHandler on success and to
                // DiiaStoreWebResultHandler on failure.
                routeToGovAppOrWeb(
                    context = context,
                    govUrl = "https://diia.app",
                    onGovSuccess = { viewModel.startDiiaLogin(context) },
                    onGovFailure = {
                        viewModel.analyticsPipe.send(AppEvent.Retry)

                        routeToAppOrStore(
                            context = context,
                            packageName = "ua.gov.diia.app",
                            onSuccess = DiiaStoreAppResultHandler(viewModel),
                            onFailure = DiiaStoreWebResultHandler(viewModel)
                        )
                    })
            }

            else -> (target as ((Int) -> Unit)).invoke(view!!.tag as Int)
        }
    }
}
