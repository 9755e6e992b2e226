/*
 * Shows the paywall screen: it renders state from PlansViewModel, passes every user tap to that
 * view model, and carries out the Screen commands it gets back as navigation or external links. A
 * bottom sheet holds the list of other plans, filled by plansController. Hiding or expanding that
 * sheet toggles a dimming overlay and whether system back is routed to the view model. Setup runs
 * in lifecycle order: onAttach registers the back callback, onViewCreated builds the views and
 * listeners, and onActivityCreated, which runs after it, binds the view model and starts
 * observing. Cleanup is split: animators are cancelled with the view, while the sheet callback and
 * snackbar are released in onDestroy.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import base.BaseFragment


import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R

import com.dorbevan.clearvpn.android.databinding.FragmentPaywallBinding
import com.dorbevan.clearvpn.android.databinding.ListItemProductsBenefitDetailBinding


import app.support.dp as dpToPx
import app.support.hide
import app.support.openCustomTabFromBundle as openLink
import app.support.openSupportRequests as openSupport
import app.support.show

import app.navactions.ActionGlobalMain as MainArgs

import app.insets.InsetsListener

import navigation.NavigationActions.navigate

import app.ui.clicks.DiiaFragmentArgs as OnboardingArgs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.navigation.ToDiiaAction as DiiaDirections
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel as PaywallViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment.Screen as Command
import app.navigation.ProductsItemSelectLambda as PlanClickListener
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import app.navigation.ProductsReferralClickRouter

import android.animation.ObjectAnimator


/**
 * Screen is the command type given to BaseFragment, and handleCommand turns each value into a
 * navigation step or an external action.
 */
class ProductsNewFragment : BaseFragment<ViewBinding, ProductsNewFragment.Screen>() {

    /**
     * handleCommand has one branch per value, so a new value needs its own branch there.
     */
    enum class Screen {
        BACK,
        AUTH,
        DIIA,
        BUY_NOW,
        THANK_YOU,
        MAIN,
        SUPPORT,
        WELCOME,
    }

    internal val paywallViewModel: PaywallViewModel by viewModel()
    val plansController: PlansController by inject()

    val planViewModel: ShortcutArgs by navArgs()

    /**
     * Starts disabled, so system back falls through to other handlers until onActivityCreated or
     * the expanded sheet enables it. While enabled, back goes to paywallViewModel.back() instead
     * of popping directly.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            paywallViewModel.back()
        }
    }

    /**
     * Null until onViewCreated assigns it; every use goes through a safe call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Both animators are created in onViewCreated and cancelled and cleared in onDestroyView, so
     * none outlives the views it animates.
     */
    var productsProgress: ObjectAnimator? = null
    var plansProgress: ObjectAnimator? = null

    var snackbar: Snackbar? = null

    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    /**
     * Only the hidden and expanded states change anything; dragging, settling and collapsed states
     * are ignored.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    (binding as FragmentPaywallBinding).vProductsOverlay.hide()
                    // Undoes the forced enable from the expanded state, going back to whatever the
                    // navigation argument allows.
                    backPressedCallback.isEnabled = planViewModel.backPressEnabled
                    // Clears the message and the loading flag once the plans sheet is closed
                    paywallViewModel.state.value?.let {
                        // Writes a copy back only when a state exists, so a null state is left
                        // alone; the write reaches render through the state observer.
                        paywallViewModel.state.value = it.copy(otherShown = false)
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    (binding as FragmentPaywallBinding).vProductsOverlay.show()
                    backPressedCallback.isEnabled = true
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentPaywallBinding.bind(inflater.inflate(R.layout.fragment_paywall, container, false))
    }

    override fun handleCommand(command: Command, args: Bundle?) {
        when (command as Command) {
            Command.BACK -> navController().popBackStack()
            // AUTH and DIIA need a non-null bundle; a command sent without one throws at args!!.
            Command.AUTH -> navController().navigate(R.id.to_auth, args!!, null)
            Command.DIIA -> {
                val bundle = args!!
                // Reads the onboarding flag passed with the command
                bundle.classLoader = OnboardingArgs::class.java.classLoader
                // A missing key counts as false, so a bundle without the flag navigates with
                // isOnboarding = false.
                val isOnboarding = if (bundle.containsKey("isOnboarding")) bundle.getBoolean("isOnboarding") else false
                navController().navigate(DiiaDirections(isOnboarding))
            }
            Command.BUY_NOW -> {
                // Opens the link from args in a custom tab, then pops this screen, so coming back
                // from the tab lands on the previous destination.
                requireContext().openLink(args, R.color.white, R.color.products_plans_overlay)
                navController().popBackStack()
            }
            Command.THANK_YOU -> navigate(R.id.to_thank_you, navController())
            Command.MAIN -> navController().navigate(MainArgs(null, null, null))
            Command.SUPPORT -> requireContext().openSupport(args)
            Command.WELCOME -> navigate(R.id.action_global_welcome, navController())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        backPressedCallback.isEnabled = planViewModel.backPressEnabled
        bindViewModel(paywallViewModel, planViewModel)
        // Passes a function reference, not the activity itself, so the view model asks for the
        // current activity each time it needs one.
        paywallViewModel.activityProvider = this::requireActivity
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never render into a dead binding.
        paywallViewModel.state.observe(viewLifecycleOwner) { render(it) }
        paywallViewModel.effects.observe(viewLifecycleOwner) { showEffect(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // on its own when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        productsProgress?.cancel()
        plansProgress?.cancel()
        productsProgress = null
        plansProgress = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding as FragmentPaywallBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(clFragmentPayWall, InsetsListener(this, 9))
        ViewCompat.requestApplyInsets(view)

        productsProgress = viewProductsProgress.ivLoadingProgress.createProgress()
        plansProgress = ivPlansProgress.createProgress()

        bottomSheetBehavior = BottomSheetBehavior.from(viewOtherPlans.root)
        // The sheet is set to hidden before its callback is attached, so this first state change
        // does not run onStateChanged.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        viewOtherPlans.rvProductsOther.run {
            setController(plansController)
            layoutManager = LinearLayoutManager(context)
            // Adds 8 dp of spacing between the plan rows, converted to pixels.
            addItemDecoration(EpoxyItemSpacingDecorator(8.dpToPx))
        }
        plansController.onPlanClickListener = PlanClickListener(this@ProductsNewFragment)

        // Inflates one row per string into llProductsDetails. The tail style is picked by
        // comparing text, so an earlier entry equal to the last one is styled the same way. An
        // empty array adds no rows and never calls last().
        resources.getStringArray(R.array.billing_premium_new_details_general).let { it.forEach { benefit ->
            val benefitViews = ListItemProductsBenefitDetailBinding.bind(layoutInflater.inflate(R.layout.list_item_products_benefit_detail, llProductsDetails, false))

            benefitViews.tvProductBenefit.text = benefit
            if (benefit == it.last()) {
                benefitViews.tvProductBenefit.setTextAppearance(R.style.Clear_TextView_Products_Details_Tail)
            }

            llProductsDetails.addView(benefitViews.root)
        } }

        // Each listener only calls the view model; the visible result comes back through state or
        // effects.
        ivProductsClose.setOnClickListener { paywallViewModel.back() }
        tvProductsDiia.setOnClickListener { paywallViewModel.diia() }
        viewPlanContainer.tvSubscriptionStart.setOnClickListener { paywallViewModel.buyNow() }
        tvProductsRestore.setOnClickListener(ProductsReferralClickRouter(this@ProductsNewFragment, 0))
        vProductsOverlay.setOnClickListener { paywallViewModel.closePlans() }
        // The sheet's start button calls the same buyNow() as the main plan's button.
        viewOtherPlans.tvSubscriptionOtherStart.setOnClickListener { paywallViewModel.buyNow() }
        tvProductsSeeOther.setOnClickListener { paywallViewModel.showPlans() }
        // Retry calls loadPlans() again.
        tvPlansRetry.setOnClickListener { paywallViewModel.loadPlans() }
    }
}
