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

import benefits.Benefit

import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R

import com.dorbevan.clearvpn.android.databinding.FragmentPaywallBinding
import com.dorbevan.clearvpn.android.databinding.ListItemProductsBenefitDetailBinding

import events.EventObserver

import extensions.createProgress
import app.support.dpToPx
import app.support.hide
import extensions.openLink
import extensions.openSupport
import app.support.show

import app.navactions.ActionGlobalMain as MainArgs

import app.insets.InsetsListener

import navigation.NavigationActions.navigate

import app.ui.clicks.DiiaFragmentArgs as OnboardingArgs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.navigation.ToDiiaAction as DiiaDirections
import paywall.PaywallViewModel
import paywall.PlanClickListener
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs

import progress.ProgressAnimator

import state.StateObserver

class ProductsNewFragment : BaseFragment() {

    enum class Command {
        BACK,
        AUTH,
        DIIA,
        BUY_NOW,
        THANK_YOU,
        MAIN,
        SUPPORT,
        WELCOME,
    }

    val paywallViewModel: PaywallViewModel by viewModel()
    val plansController: PlansController by inject()

    val planViewModel: ShortcutArgs by navArgs()

    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            paywallViewModel.back()
        }
    }

    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    var productsProgress: ProgressAnimator? = null
    var plansProgress: ProgressAnimator? = null

    var snackbar: Snackbar? = null

    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent
    override val hasStatusBarPadding: Boolean = true

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    (binding as FragmentPaywallBinding).vProductsOverlay.hide()
                    // Closing the sheet hands back-press handling back to the navigation argument,
                    // so a paywall opened with back disabled stays that way once the plans sheet
                    // is gone.
                    backPressedCallback.isEnabled = planViewModel.backPressEnabled
                    // Clears the message and the loading flag once the plans sheet is closed
                    paywallViewModel.state.value?.let {
                        // The empty message and the cleared loading flag are written together, so
                        // a sheet closed mid-load does not leave a spinner or stale text on the
                        // paywall.
                        paywallViewModel.state.value = paywallViewModel.withMessage(it, "").copy(isLoading = false)
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    (binding as FragmentPaywallBinding).vProductsOverlay.show()
                    // While the sheet is expanded, back is always intercepted so that the view
                    // model can act on it, even when the navigation argument disables back.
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

    override fun handleCommand(command: Enum<*>, args: Bundle?) {
        when (command as Command) {
            Command.BACK -> navController().p()
            Command.AUTH -> navController().navigate(R.id.to_auth, args!!, null)
            Command.DIIA -> {
                val bundle = args!!
                // Reads the onboarding flag passed with the command
                bundle.classLoader = OnboardingArgs::class.java.classLoader
                // A missing key means the flow is not onboarding, so a command sent without the
                // flag still navigates.
                val isOnboarding = if (bundle.containsKey("isOnboarding")) bundle.getBoolean("isOnboarding") else false
                navController().navigate(DiiaDirections(isOnboarding))
            }
            Command.BUY_NOW -> {
                // The link is opened first and the paywall is popped after, so returning from the
                // browser lands on the previous screen rather than this one.
                requireContext().openLink(args, R.color.white, R.color.products_plans_overlay)
                navController().p()
            }
            Command.THANK_YOU -> navigate(R.id.to_thank_you, navController())
            Command.MAIN -> navController().navigate(MainArgs(null, null, null))
            Command.SUPPORT -> requireContext().openSupport(args)
            Command.WELCOME -> navigate(R.id.action_global_welcome, navController())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The initial enabled state comes from the navigation argument, before the state and event
        // observers can change anything.
        backPressedCallback.isEnabled = planViewModel.backPressEnabled
        setUpViewModels(paywallViewModel, planViewModel)
        paywallViewModel.activityProvider = this::requireActivity
        paywallViewModel.state.observe(viewLifecycleOwner, StateObserver(this, 10))
        paywallViewModel.events.observe(viewLifecycleOwner, EventObserver(this, 5))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with the fragment as lifecycle owner, so the dispatcher drops
        // it when the fragment is destroyed. Whether it fires is decided only by isEnabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // The behavior outlives a single view, so the callback is removed here to keep it from
        // touching a binding that no longer exists.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding as FragmentPaywallBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, InsetsListener(this, 9))
        ViewCompat.requestApplyInsets(view)

        productsProgress = viewProductsProgress.ivLoadingProgress.createProgress()
        plansProgress = ivPlansProgress.createProgress()

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet.root)
        // The sheet starts hidden before the callback is added, so this first state change does
        // not reach the callback and does not reset the view model state.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        bottomSheet.plansList.run {
            setController(plansController)
            layoutManager = LinearLayoutManager(context)
            // Spacing of 8 dp is converted to pixels for the current screen density.
            addItemDecoration(EpoxyItemSpacingDecorator(8.dpToPx))
        }
        plansController.setOnPlanClickListener(PlanClickListener(this@ProductsNewFragment))

        // One detail row is inflated for each Benefit, in declaration order. The rows are added to
        // llProductsDetails on every view creation, so the container must start empty.
        Benefit.values().forEach { benefit ->
            val benefitViews = ListItemProductsBenefitDetailBinding.bind(layoutInflater.inflate(R.layout.list_item_products_benefit_detail, llProductsDetails, false))

            benefitViews.tvTitle.text = benefitViews.root.context.getString(benefit.titleRes)
            benefitViews.tvTitle.setCompoundDrawablesWithIntrinsicBounds(benefit.iconRes, 0, 0, 0)
            // Only the More entry gets the tail text style, which marks it as the closing row of
            // the list.
            if (benefit == Benefit.More) {
                benefitViews.tvTitle.setTextAppearance(R.style.Clear_TextView_Products_Details_Tail)
            }

            llProductsDetails.addView(benefitViews.root)
        }

        btnBack.setOnClickListener { paywallViewModel.back() }
        btnAuth.setOnClickListener { paywallViewModel.auth() }
        btnDiia.setOnClickListener { paywallViewModel.diia() }
        btnBuyNow.setOnClickListener { paywallViewModel.buyNow() }
        restoreSection.btnRestore.setOnClickListener { paywallViewModel.restore() }
        vProductsOverlay.setOnClickListener { paywallViewModel.closePlans() }
        bottomSheet.btnThankYou.setOnClickListener { paywallViewModel.thankYou() }
        bottomSheet.btnMain.setOnClickListener { paywallViewModel.main() }
        bottomSheet.btnSupport.setOnClickListener { paywallViewModel.support() }
        btnWelcome.setOnClickListener { paywallViewModel.welcome() }
    }
}
