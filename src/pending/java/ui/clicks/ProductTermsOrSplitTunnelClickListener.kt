/*
 * Handles a click chosen by caseIndex: 0 shows the sheet returned by the dashboard's hantsFree, 1
 * asks a use case to prepare a fixed terms-of-service URL and hands the result to a
 * UrlClickHandler holding the product screen's context, and any other value turns on search in the
 * split tunnel screen. The URL subscription is kept in the view model's disposables. target must
 * be the fragment type its branch casts to.
 */
package ui.clicks

import android.view.View
import base.BaseFragment
import app.product.UrlClickHandler
import app.usecase.addTo
import app.usecase.execute
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.presentation.product.ProductFragment
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.SplitTunnelFragment

class ProductTermsOrSplitTunnelClickListener(
    val target: BaseFragment<*, *>,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as DashboardFragment
                val sheet = fragment.hantsFree()
                sheet.show()
            }
            1 -> {
                val fragment = target as ProductFragment
                val viewModel = fragment.viewModel()
                val context = fragment.requireContext()
                addTo(
                    viewModel.disposables,
                    viewModel.prepareCompanyUrlUseCase.execute(
                        "https://service.example/terms-of-service",
                        UrlClickHandler(context, viewModel)
                    )
                )
            }
            else -> {
                val fragment = target as SplitTunnelFragment
                val viewModel = fragment.viewModel()
                val state = viewModel.uiState.value
                // Search turns on when there is no state yet or the app list is not empty; an
                // existing state with an empty list leaves search off.
                if (state == null || !state.apps.isEmpty()) {
                    viewModel.setSearchActive(true)
                }
            }
        }
    }
}
