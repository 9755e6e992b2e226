/*
 * Runs the sign-in through the identity app. DiiaLoginViewModel, bound with the fragment's
 * arguments, holds the login state. showState makes exactly one of four views visible for that
 * state. The continue and retry buttons start the login, the progress view's button cancels it and
 * the close icon posts BACK. Commands from the view model arrive in handleCommand, which launches
 * the app or web sign-in, opens a store page, goes to the main screen or pops back.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.navactions.ActionGlobalMain
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import app.ui.clicks.BackDebugClickListener
import app.ui.clicks.DiiaFragmentArgs
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentDiiaBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Signing in with the state identity app (DiiaLoginViewModel): the offer with its continue
 * button, then the progress, error or success view of the login's state.
 */
class DiiaFragment : BaseFragment<FragmentDiiaBinding, DiiaFragment.Destination>() {

    enum class Destination { DIIA_SIGN_APP, DIIA_SIGN_WEB, STORE_APP, STORE_WEB, MAIN, BACK }

    /** The first commit's listeners name the back command so. */
    object Navigation { val BACK = Destination.BACK }

    /**
     * Both bars take the transparent color resource on this screen in place of BaseFragment's
     * values.
     */
    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    val viewModel by viewModel<DiiaLoginViewModel>()
    /**
     * Returns the same Koin-provided instance as the property.
     */
    fun viewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiiaBinding =
        FragmentDiiaBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // arguments may be null, and the view model is then bound with null args.
        bindViewModel(viewModel, arguments?.let { DiiaFragmentArgs.fromBundle(it) })
        with(binding) {
            // The close icon goes back (TermsClickListener's Diia branch, which stays pending).
            ivDiiaClose.setOnClickListener { viewModel.navigate(Destination.BACK) }
            tvDiiaAction.setOnClickListener { viewModel.startDiiaLogin(requireContext()) }
            viewDiiaProgress.tvDiiaProgressAction.setOnClickListener { viewModel.cancelDiiaLogin() }
            viewDiiaError.tvDiiaErrorAction.setOnClickListener { viewModel.startDiiaLogin(requireContext()) }
            viewDiiaSuccess.tvDiiaSuccessAction.setOnClickListener(BackDebugClickListener(this@DiiaFragment, 0))
        }
        viewModel.state.observe(viewLifecycleOwner) { showState(it) }
    }

    private fun showState(state: DiiaLoginViewModel.DiiaLoginState) = with(binding) {
        // Four independent checks: a state of one of the four classes makes exactly one view
        // visible (a retryable failure counts as failed), and any other state hides all four.
        svDiia.isVisible = state is DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateIdle
        viewDiiaProgress.root.isVisible = state is DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateInProgress
        viewDiiaError.root.isVisible = state is DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateFailed
        viewDiiaSuccess.root.isVisible = state is DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateSucceeded
        // Only the in-progress state carries title and message resources, and the smart cast gives
        // access to them.
        if (state is DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateInProgress) {
            viewDiiaProgress.tvDiiaProgressTitle.setText(state.titleResId)
            viewDiiaProgress.tvDiiaProgressSubtitle.setText(state.messageResId)
        }
        // Only a failed try can be tried again; a cancelled one starts over from the offer.
        viewDiiaError.tvDiiaErrorAction.isVisible = state is DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateFailed.DiiaLoginStateFailedRetry
    }

    override fun handleCommand(command: Destination, args: Bundle?) {
        when (command) {
            // The identity app is installed: the sign-in link opens in it.
            Destination.DIIA_SIGN_APP -> LaunchDiiaSignAppAction(this, args ?: return).invoke()
            // As in the app branch, null args returns from handleCommand without launching
            // anything.
            Destination.DIIA_SIGN_WEB -> LaunchDiiaSignWebAction(this, args ?: return).invoke()
            // The store commands pass args on as they are, even when null.
            Destination.STORE_APP -> requireContext().openComponentUrl(args)
            Destination.STORE_WEB -> requireContext().openCustomTabWithDefaultColors(args)
            Destination.MAIN -> navController.navigate(ActionGlobalMain())
            Destination.BACK -> navController.popBackStack()
        }
    }
}
