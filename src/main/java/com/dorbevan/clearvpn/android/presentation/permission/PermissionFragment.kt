/*
 * Hosts the notification permission step, forwards its outcome to PermissionViewModel, and
 * navigates for each Destination command that handleCommand receives. onAttach registers the back
 * callback and the two permission callbacks. onViewCreated applies status-bar padding and asks for
 * the permission at once. One callback sets resultPending and posts an ActivityResult state. The
 * stateLiveData observers then disable the root and, if the flag is still set, clear it and report
 * onPermissionResult a single time. PAYWALL, OFFER, PRODUCT and PRODUCT_INTRO read their
 * navigation arguments from the passed Bundle.
 */
package com.dorbevan.clearvpn.android.presentation.permission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentPermissionsBinding
import app.navactions.ActionGlobalMain as MainDirection
import app.navactions.ActionGlobalOffer as OfferDirection
import app.navactions.ActionGlobalPaywall as PaywallDirection
import app.navactions.ActionGlobalProduct as ProductDirection
import app.navactions.ActionGlobalIntroProduct as ProductIntroDirection
import navigation.NavigationActions.navigate as navigateTo
import app.offer.OfferFragmentArgs as PermissionFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as OnboardingFragmentArgs
import com.dorbevan.clearvpn.android.presentation.permission.PermissionViewModel
import app.onboarding.NotificationPermissionHandler as PermissionHandler
import com.dorbevan.clearvpn.android.presentation.permission.PermissionFragment.Destination as Step
import app.product.ProductFragmentArgs as QuickSignUpFragmentArgs
import app.presentation.handlers.IntroProductFragmentArgs as ProductIntroFragmentArgs

class PermissionFragment : BaseFragment<FragmentPermissionsBinding, Step>() {

    enum class Destination {
        MAIN,
        ONBOARDING,
        OFFER,
        NOPE,
        PAYWALL,
        PRODUCT,
        PRODUCT_INTRO
    }

    /**
     * The status bar stays see-through; the root is padded by its height instead.
     */
    override val statusBarColor: Int = R.color.transparent

    /**
     * Back is routed to the view model, which decides the next step rather than the back stack
     * popping directly.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed()
        }
    }

    /**
     * Resolved lazily by Koin on first access, which is the handleBiometrics call in onAttach.
     */
    private val dependency by inject<PermissionHandler>()
    private val viewModel: PermissionViewModel by viewModel()

    /** Set when a new permission result arrives, cleared once the user flow has moved on. */
    private var resultPending = false

    /**
     * For PAYWALL, OFFER, PRODUCT and PRODUCT_INTRO, args must not be null, or `!!` throws. NOPE
     * pops back to the previous destination, and ONBOARDING navigates by action id.
     */
    override fun handleCommand(command: Step, args: Bundle?) {
        when (command) {
            Step.ONBOARDING -> navigateTo(R.id.action_global_onboarding, navController())
            Step.PAYWALL -> {
                val paywallTrigger = OnboardingFragmentArgs.fromBundle(args!!).isOnboarding
                navController().navigate(PaywallDirection(null, null, null, null, paywallTrigger))
            }

            Step.MAIN -> navController().navigate(MainDirection(null, null, null))
            Step.NOPE -> navController().popBackStack()
            Step.OFFER -> {
                val curSub = PermissionFragmentArgs.fromBundle(args!!).caller
                navController().navigate(OfferDirection(curSub, null, null, null))
            }

            Step.PRODUCT -> {
                val argsData = QuickSignUpFragmentArgs.fromBundle(args!!)
                // Only product and caller are carried over to the product screen; its other
                // arguments are null.
                navController().navigate(ProductDirection(argsData.product, argsData.caller, null, null, null))
            }

            Step.PRODUCT_INTRO -> {
                val argsData = ProductIntroFragmentArgs.fromBundle(args!!)
                navController().navigate(ProductIntroDirection(argsData.product, argsData.caller, null, null, null))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPermissionsBinding =
        FragmentPermissionsBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
        // The root is disabled while the state is ActivityResult, and any later state enables it
        // again.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            (binding!! as FragmentPermissionsBinding).cons.isEnabled =
                state !is PermissionViewModel.PageState.ActivityResult
        }
        // A granted permission moves on through the user flow, as a refused one does.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is PermissionViewModel.PageState.ActivityResult && resultPending) {
                // The flag is cleared before reporting, so a repeat delivery of the same
                // ActivityResult value reports nothing more. That happens when LiveData hands its
                // last value to an observer again, such as after the view is recreated.
                resultPending = false
                viewModel.onPermissionResult()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is bound to this fragment's lifecycle, so it handles back only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        // postValue queues the state on the main thread, so by the time the observers see
        // ActivityResult, resultPending is already true.
        dependency.handleBiometrics(
            fragment = this,
            activityResult = {
                resultPending = true
                viewModel.stateLiveData.postValue(PermissionViewModel.PageState.ActivityResult)
            },
            permissionResult = {
                viewModel.onPermissionResult()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the status bar height, since the status bar is transparent.
        // requestApplyInsets makes sure the listener runs even if insets were already dispatched.
        ViewCompat.setOnApplyWindowInsetsListener((binding!! as FragmentPermissionsBinding).cons) { insetView, insets ->
            insetView.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(view)
        // The notification permission is asked for as soon as the screen shows.
        dependency.requestPermission()
    }
}

/** The screen's root, which the permission result disables. */
private val FragmentPermissionsBinding.cons get() = clFragmentPermissions

/**
 * Registers the notification permission request: a granted permission gives activityResult, a
 * refused one permissionResult.
 */
private fun PermissionHandler.handleBiometrics(fragment: Fragment, activityResult: () -> Unit, permissionResult: () -> Unit) =
    showRationale(false, fragment, activityResult, permissionResult)
