/*
 * Ignores its Unit input and calls setFlags(true) on the view model's
 * pingNodesUseCase.mainViewModel.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class AnalyticsLambda(private val viewModel: DeepLinkViewModel) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        viewModel.pingNodesUseCase.mainViewModel.setFlags(true)
    }
}
