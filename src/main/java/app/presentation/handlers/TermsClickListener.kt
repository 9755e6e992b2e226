/*
 * Dispatches a click by id: 0 prepares the terms of service URL through the intro product view
 * model and opens it with UrlOpener, and any other value shares debug info from the debug mode
 * screen with ScreenAction.Close.
 */
package app.presentation.handlers

import android.view.View
import app.model.ScreenAction
import app.usecase.DisposableUtils
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductFragment
import com.dorbevan.clearvpn.android.presentation.settings.debug.DebugModeFragment

/**
 * Click listener shared by the intro product and debug mode screens; [id] selects which action runs.
 */
class TermsClickListener(private val receiver: BaseFragment<*, *>?, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = (receiver as IntroProductFragment)
                val vm = fragment.viewModel
                // requireContext throws if the fragment is detached; the context is captured now
                // and held by UrlOpener until the prepared URL arrives.
                val context = fragment.requireContext()
                // The subscription is added to the view model's disposables so it is disposed with
                // them.
                DisposableUtils.addTo(
                    vm.disposables,
                    vm.prepareCompanyUrlUseCase.execute(
                        url = "https://www.app-vendor.example/terms-of-service",
                        handleResult = UrlOpener(context, vm),
                    )
                )
            }
            else -> {
                (receiver as DebugModeFragment).viewModel.shareDebugInfo(ScreenAction.Close)
            }
        }
    }
}
