/*
 * Click listener where kind 0 navigates a DiiaFragment back and any other kind has a
 * SupportFragment's link use case open the terms-of-service address.
 */
package app.ui.clicks

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportListCallback
import app.usecase.DisposableUtils
import app.usecase.execute
import com.dorbevan.clearvpn.android.presentation.diia.DiiaFragment
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportFragment

class TermsClickListener(private val owner: BaseFragment<*, *>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as DiiaFragment).viewModel().navigate(DiiaFragment.Navigation.BACK, null)
            else -> {
                val fragment = owner as SupportFragment
                val viewModel = fragment.viewModel()
                val context = fragment.requireContext()
                // The disposable returned by execute is added to the view model's
                // compositeDisposable. SupportListCallback receives the fragment's context
                // together with the view model for the link result.
                DisposableUtils.addTo(
                    viewModel.compositeDisposable,
                    viewModel.linkUseCase.execute("https://provider.example/terms-of-service", SupportListCallback(context, viewModel))
                )
            }
        }
    }
}
