package app.ui.clicks2

import android.view.View
import app.support.routeViaWebHandler
import app.usecase.DisposableUtils
import app.usecase.executeWith
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductFragment
import com.dorbevan.clearvpn.android.presentation.gift.OpenLegalAction
import com.dorbevan.clearvpn.android.presentation.gift.OpenTermsAction

class TermsLinkClickListener(fragment: GiftProductFragment) : View.OnClickListener {

    val fragment = fragment

    /**
     * Context is captured at click time, so the fragment must be attached when clicked.
     */
    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        val context = fragment.requireContext()
        // The terms address goes through the marketing-link use case first, and the prepared url is
        // routed through the web handler with terms and legal actions; the subscription lives in
        // the view model's disposables.
        DisposableUtils.addTo(
            viewModel.disposables,
            viewModel.prepareCompanyUrlUseCase.executeWith("https://app.example/terms-of-service", { url: String ->
                context.routeViaWebHandler(
                    url,
                    OpenTermsAction(viewModel),
                    OpenLegalAction(viewModel)
                )
            })
        )
    }
}
