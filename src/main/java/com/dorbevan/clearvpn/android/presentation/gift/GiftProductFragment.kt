/*
 * Runs a gift offer screen whose display and navigation are driven by GiftProductViewModel. The
 * navigation args go to bindViewModel, and two LiveData streams feed the view: state toggles the
 * progress overlay and raises a snackbar on errors, while screenState fills the two price labels.
 * The view model's decisions come back as Destination commands, which handleCommand turns into
 * back-stack pops, destination changes or opened URLs. Back presses are routed to the view model
 * instead of popping directly. The loading animator started with the view is cancelled when the
 * view is destroyed.
 */
package com.dorbevan.clearvpn.android.presentation.gift

import app.ui.clicks2.GiftLayoutOrEnhancersClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import androidx.constraintlayout.widget.ConstraintSet
import com.dorbevan.clearvpn.android.databinding.FragmentGiftProductBinding as GiftProductBinding
import android.animation.ObjectAnimator
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductViewModel
import app.ui.clicks2.GiftProductFragmentArgs as ShortcutExpandedArgs
import app.auth.GiftProductInsetsListener
import app.ui.clicks2.GiftClickListener
import app.ui.clicks2.PurchaseClickListener
import app.ui.clicks2.TermsLinkClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.NavigationHelper
import app.support.ViewUtils

class GiftProductFragment : BaseFragment<GiftProductBinding, GiftProductFragment.Destination>() {

    private val navArgs by navArgs<ShortcutExpandedArgs>()
    private val viewModel by viewModel<GiftProductViewModel>()
    /**
     * Gives Java callers a getter for the view model under the JVM name giftViewModel.
     */
    @JvmName("giftViewModel") fun getViewModel() = viewModel
    override val statusBarColor: Int get() = R.color.transparent
    override val navigationBarColor: Int get() = R.color.transparent
    private var snackbar: Snackbar? = null
    private var loadingProgress: ObjectAnimator? = null
    /**
     * The callback is enabled from construction, so each back press while this fragment is started
     * calls onDismiss, and what happens next is left to the view model.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onDismiss()
        }
    }

    enum class Destination {
        BACK, TERMS, BUY_NOW, THANK_YOU, MAIN
    }

    override fun handleCommand(command: Destination, args: Bundle?) {
        when (command) {
            Destination.BACK -> navController.popBackStack()
            Destination.TERMS -> NavigationHelper.openUrl(requireContext(), args)
            // The URL from args is opened first, then the app moves to main, so returning from the
            // browser lands on main rather than on this offer.
            Destination.BUY_NOW -> {
                NavigationHelper.openUrl(requireContext(), args)
                navController.navigate(R.id.action_global_main)
            }
            Destination.THANK_YOU -> navController.navigate(R.id.to_thank_you)
            Destination.MAIN -> navController.navigate(R.id.action_global_main)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GiftProductBinding.bind(inflater.inflate(R.layout.fragment_gift_product, container, false))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, navArgs)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            (binding as GiftProductBinding).viewGiftProgress.root.isVisible = state == GiftProductViewModel.GiftState.ProcessingState
            // Each ErrorState builds a new Snackbar and overwrites the reference, so only the
            // latest one is dismissed in onDestroy.
            if (state is GiftProductViewModel.GiftState.ErrorState)
            snackbar = Snackbar.make(requireView(), state.messageRes, Snackbar.LENGTH_LONG).also { it.show() }
        }
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            binding.viewGiftConfirm.vGiftPLan.tvGiftPlanPriceStart.text = state.product?.introFormattedPrice.orEmpty()
            binding.viewGiftConfirm.vGiftPLan.tvGiftPlanPriceContinue.text = state.product?.originalFormattedPrice.orEmpty()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner makes the dispatcher call the callback
        // only while the fragment is started and drop it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The animator belongs to the view created in onViewCreated, so it is stopped and released
        // here, and a recreated view starts a fresh one.
        loadingProgress?.cancel()
        loadingProgress = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as GiftProductBinding).apply {
            // Keeps the restore and terms labels above the system bars
            ViewCompat.setOnApplyWindowInsetsListener(root, GiftProductInsetsListener(this))
            // This forces an inset pass, so the listener runs even if insets were already
            // dispatched before it was set.
            ViewCompat.requestApplyInsets(view)
            loadingProgress = ViewUtils.startLoadingAnimation(viewGiftProgress.ivLoadingProgress)
            ivGiftInitialClose.setOnClickListener(GiftClickListener(this@GiftProductFragment))
            btnGiftInitialSkip.setOnClickListener(GiftClickListener(this@GiftProductFragment))
            viewGiftConfirm.ivGiftConfirmClose.setOnClickListener(GiftClickListener(this@GiftProductFragment))
            viewGiftConfirm.btnGiftPurchase.setOnClickListener(PurchaseClickListener(this@GiftProductFragment))
            viewGiftConfirm.tvGiftConfirmTerms.setOnClickListener(TermsLinkClickListener(this@GiftProductFragment))
            btnGiftInitialOpen.setOnClickListener(GiftLayoutOrEnhancersClickListener(this@GiftProductFragment, 0))
            // Restore skips the listener classes and calls restorePurchase with false directly.
            viewGiftConfirm.tvGiftConfirmRestore.setOnClickListener { viewModel.restorePurchase(false) }
        }
    }
}
