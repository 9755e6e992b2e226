/*
 * Shows the welcome screen. It paints the activity window with the main gradient, keeps the root
 * layout clear of the system bars, and forwards create-account and log-in taps to
 * WelcomeViewModel. The view model is bound in onActivityCreated. onAction answers each
 * WelcomeDestination it receives by navigating to onboarding, auth or paywall with the given
 * bundle.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.welcome

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.dorbevan.clearvpn.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeViewModel

class WelcomeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun layoutRes() = R.layout.fragment_welcome
    override fun statusBarColor() = R.color.transparent
    override fun navigationBarColor() = R.color.transparent
    override fun showBackground(): Boolean = true

    private val welcomeViewModel by viewModel<WelcomeViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This sets the background of the activity's window rather than the fragment's view, so it
        // stays after this screen until something else replaces it.
        requireActivity().window.setBackgroundDrawableResource(R.drawable.bg_main_gradient)
        autoBind(welcomeViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(
            requireView().findViewById<ConstraintLayout>(R.id.clFragmentWelcome)
        ) { layout, insets ->
            layout.setPadding(
                layout.paddingLeft,
                insets.systemWindowInsetTop,
                layout.paddingRight,
                insets.systemWindowInsetBottom
            )
            // The insets are passed on unconsumed.
            insets
        }
        requireView().findViewById<TextView>(R.id.tvWelcomeCreateAcc)?.setOnClickListener {
            welcomeViewModel.onCreateAccClick()
        }
        requireView().findViewById<TextView>(R.id.tvWelcomeLogIn)?.setOnClickListener {
            welcomeViewModel.onLogInClick()
        }
    }

    override fun onAction(stateType: Enum<*>, data: Bundle?) {
        // The cast throws ClassCastException for any enum other than WelcomeDestination.
        when (stateType as WelcomeDestination) {
            WelcomeDestination.ONBOARDING -> {
                Bundle()
                // Every branch needs data to be non-null, because the !! operator throws
                // NullPointerException otherwise. The bundle is handed to the destination as its
                // arguments.
                findNavController()
                    .navigate(
                        R.id.to_onboarding, data!!
                    )
            }
            WelcomeDestination.AUTH -> {
                Bundle()
                findNavController()
                    .navigate(
                        R.id.to_auth_new, data!!
                    )
            }
            WelcomeDestination.PAYWALL -> {
                Bundle()
                findNavController()
                    .navigate(
                        R.id.to_paywall, data!!
                    )
            }
        }
    }

    enum class WelcomeDestination { ONBOARDING, AUTH, PAYWALL }
}
