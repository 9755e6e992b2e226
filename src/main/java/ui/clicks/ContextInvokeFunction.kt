/*
 * Runs the default shortcut connection query for the dashboard once a context is available,
 * handing the result to a DashboardStateObserver together with the onRequest callback it was
 * given. If the view model has no context provider, or the provider returns null, nothing runs and
 * onRequest is never passed on. The subscription joins the view model's disposables.
 */
package ui.clicks

import app.model.ShortcutQuery
import app.usecase.addTo
import app.usecase.execute
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardStateObserver
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardViewModel

class ContextInvokeFunction(
    val viewModel: DashboardViewModel
) : (() -> Unit) -> Unit {

    override fun invoke(onRequest: () -> Unit) {
        val provider = viewModel.contextProvider
        if (provider != null) {
            val context = provider()
            if (context != null) {
                addTo(
                    viewModel.disposables,
                    viewModel.getShortcutConnectionUseCase.execute(
                        ShortcutQuery.Default,
                        DashboardStateObserver(viewModel, context, onRequest)
                    )
                )
            }
        }
    }
}
