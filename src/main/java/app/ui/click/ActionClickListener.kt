/*
 * Dispatches a click by an integer code: 0 casts the target to AboutUsFragment and has its
 * presenter open a link, 1 casts it to ProductFragment and offers the view model's link, and any
 * other code runs the target as a no-argument function.
 */
package app.ui.click

import android.view.View
import com.dorbevan.clearvpn.android.presentation.about.AboutUsFragment
import com.dorbevan.clearvpn.android.presentation.about.ProductLinkAction
import com.dorbevan.clearvpn.android.presentation.product.ProductFragment
import app.usecase.DisposableUtils
import app.usecase.CompletableUseCase

class ActionClickListener(
	private val target: Any,
	private val clickType: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		// A target whose type does not match its code makes the cast throw ClassCastException.
		when (clickType) {
			0 -> {
				val f = target as AboutUsFragment
				val presenter = f.presenter
				DisposableUtils.addTo(
					presenter.disposables,
					presenter.openLinkUseCase.execute("https://company.example/product", ProductLinkAction(presenter))
				)
			}
			1 -> {
				val f = target as ProductFragment
				val vm = f.viewModel
				// With no linkUrl set, the click does nothing.
				vm.linkUrl?.let { url ->
					vm.disposeOffer(url, true)
				}
			}
			else -> {
				val action = target as (() -> Unit)
				action()
			}
		}
	}
}
