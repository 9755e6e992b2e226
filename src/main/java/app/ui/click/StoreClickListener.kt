/*
 * Routes a click on a BaseFragment by an integer code: 0 casts it to AboutUsFragment and has the
 * presenter open a link with a CompanyLinkAction. Every other code casts it to ProductFragment and
 * starts the purchase restore flow with retry and error handlers bound to its view model.
 */
package app.ui.click

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.about.AboutUsFragment
import com.dorbevan.clearvpn.android.presentation.about.CompanyLinkAction
import com.dorbevan.clearvpn.android.presentation.product.ProductFragment
import com.dorbevan.clearvpn.android.presentation.product.RetryPurchaseAction
import com.dorbevan.clearvpn.android.presentation.product.ProductViewModel
import app.product.ProductErrorHandler
import app.usecase.DisposableUtils
import app.usecase.CompletableUseCase

class StoreClickListener(
	private val target: BaseFragment<*, *>,
	private val clickType: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (clickType) {
			0 -> {
				val f = target as AboutUsFragment
				val presenter = f.presenter
				DisposableUtils.addTo(
					presenter.disposables,
					presenter.openLinkUseCase.execute("https://company.example/store", CompanyLinkAction(presenter))
				)
			}
			else -> {
				val f = target as ProductFragment
				val vm = f.viewModel
				// The Restored event is posted before the flow starts, whatever the flow's later
				// outcome.
				vm.events.postValue(ProductViewModel.ProductEvent.Restored)
				DisposableUtils.addTo(
					vm.disposables,
					vm.restorePurchaseUseCase.runPurchaseFlow(false, RetryPurchaseAction(vm), ProductErrorHandler(vm))
				)
			}
		}
	}
}
