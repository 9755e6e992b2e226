/*
 * On each signal, subscribes the location sync use case and adds the subscription to the view
 * model's disposables.
 */
package app.glue

import app.usecase.DisposableUtils
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class ShowPlacementLambda(private val viewModel: DeepLinkViewModel) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        DisposableUtils.add(viewModel.disposables, viewModel.syncLocationUseCase.subscribeWithDefaults())
    }
}
