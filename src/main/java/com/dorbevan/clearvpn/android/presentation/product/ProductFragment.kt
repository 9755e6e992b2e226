/*
 * Shows the premium product screen, fills its billing detail rows with one of two string sets
 * chosen by the navigation source, and turns view-model commands into navigation. Taps go either
 * to ProductViewModel or to click listener classes, and the view model answers with ProductCommand
 * values that handleCommand maps to going back, going to the main screen, the thank-you screen or
 * opening a URL. The system back button is routed through viewModel.backTarget instead of popping
 * directly. A loading animation starts with the view and is cancelled when the view is destroyed.
 * Error events appear as a snackbar, which is dismissed when the fragment is destroyed.
 */
package com.dorbevan.clearvpn.android.presentation.product

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentProductBinding
import app.navactions.ActionGlobalMain as ToMainDirections
import android.animation.ObjectAnimator
import navigation.NavigationActions.navigate as navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.product.ProductFragmentArgs
import app.product.UrlClickHandler
import app.usecase.addTo
import com.dorbevan.clearvpn.android.presentation.product.ProductViewModel
import utils.NavigationHelper
import app.support.ViewUtils
import app.ui.click.StoreClickListener
import ui.clicks.AppSettingsOrPurchaseClickListener

class ProductFragment : BaseFragment<FragmentProductBinding, ProductFragment.ProductCommand>() {

    companion object {
        /**
         * Zero value handed to viewModel.onCloseClick by the close button.
         */
        const val UNSET = 0
    }

    val viewModel: ProductViewModel by viewModel()
    /**
     * Holds the last error snackbar so onDestroy can dismiss it. Each messageEvent overwrites it:
     * an ErrorEvent stores the new snackbar, and any other event stores null without dismissing
     * the previous one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Animator returned by startLoadingAnimation. It is cancelled and cleared in onDestroyView so
     * it does not keep running against a view that no longer exists.
     */
    private var loadingProgress: ObjectAnimator? = null

    /**
     * The bars are transparent, so the insets listener in onViewCreated pads the layout to keep
     * content from sitting under them.
     */
    @ColorRes
    override var statusBarColor = R.color.transparent

    @ColorRes
    override var navigationBarColor = R.color.transparent
    /**
     * Only args.source is read here; the value "onboarding" switches the billing rows to their
     * onboarding strings.
     */
    private val args: ProductFragmentArgs by navArgs()

    /**
     * Enabled from creation, so it consumes every back press while registered. When backTarget is
     * null the press is swallowed and nothing happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val target = viewModel.backTarget
            if (target != null) {
                viewModel.navigateBack(target, true)
            }
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment machinery attaches the
     * returned root itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductBinding.bind(
            inflater.inflate(R.layout.fragment_product, container, false)
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as lifecycle owner ties the callback to the fragment's lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the navigation args to the base class's view-model binding before the observers
        // below are attached.
        bindViewModel(viewModel, args)

        // The emitted state value is ignored; every emission opens a URL.
        viewModel.state.observe(viewLifecycleOwner, {
            NavigationHelper.openUrl(requireContext())
        })

        // Only ErrorEvent produces a snackbar, showing its messageRes for the long duration.
        viewModel.messageEvent.observe(viewLifecycleOwner, {
            snackbar = (it as? ProductViewModel.ProductEvent.ErrorEvent)?.let { e -> Snackbar.make(binding.root, e.messageRes, Snackbar.LENGTH_LONG).apply { show() } }
        })
    }

    override fun handleCommand(command: ProductCommand, bundle: Bundle?) {
        when (command as ProductCommand) {
            ProductCommand.BACK -> {
                navController().popBackStack()
            }
            ProductCommand.MAIN -> {
                val fragmentDirections = ToMainDirections(null, null, null)
                navController().navigate(fragmentDirections)
            }
            // Opens the URL carried in the bundle, then moves to the main screen as well.
            ProductCommand.BUY_NOW -> {
                NavigationHelper.openUrl(requireContext(), bundle)
                navController().navigate(ToMainDirections(null, null, null))
            }
            ProductCommand.THANK_YOU -> {
                // Goes through the NavigationActions helper with an action id rather than a
                // generated directions object.
                navigateTo(R.id.to_thank_you, navController())
            }
            ProductCommand.TERMS -> {
                NavigationHelper.openUrl(requireContext(), bundle)
            }
        }
    }

    /**
     * Dismissed in onDestroy rather than onDestroyView, so a snackbar can outlive the view
     * briefly.
     */
    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        loadingProgress?.cancel()
        loadingProgress = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the top and bottom system-bar insets. It returns the insets unconsumed,
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clFragmentProduct) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.clFragmentProduct.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        // Forces an insets pass now that the listener is set, so the padding is applied on first
        // layout.
        ViewCompat.requestApplyInsets(view)
        loadingProgress = ViewUtils.startLoadingAnimation(binding.viewProductProgress.ivLoadingProgress)
        binding.ivProductClose.setOnClickListener { viewModel.onCloseClick(UNSET) }
        binding.btnPurchase.setOnClickListener(AppSettingsOrPurchaseClickListener(this, 1))

        with(binding) {
            // Any source other than exactly "onboarding" takes the default strings in the else
            // branch.
            if (args.source == "onboarding") {
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsShortcuts,
                    R.string.billing_premium_details_shortcuts_pref_onboarding,
                    R.string.billing_premium_details_shortcuts_suf_onboarding
                )
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsServers,
                    R.string.billing_premium_details_servers_pref_onboarding,
                    R.string.billing_premium_details_servers_suf_onboarding
                )
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsEncryption,
                    R.string.billing_premium_details_encrypto_pref_onboarding,
                    R.string.billing_premium_details_encrypto_suf_onboarding
                )
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsSupport,
                    R.string.billing_premium_details_support_pref_onboarding,
                    R.string.billing_premium_details_support_suf_onboarding
                )
            } else {
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsShortcuts,
                    R.string.billing_premium_details_shortcuts_pref,
                    R.string.billing_premium_details_shortcuts_suf
                )
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsServers,
                    R.string.billing_premium_details_servers_pref,
                    R.string.billing_premium_details_servers_suf
                )
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsEncryption,
                    R.string.billing_premium_details_encrypto_pref,
                    R.string.billing_premium_details_encrypto_suf
                )
                ViewUtils.setPrefixSuffixText(
                    tvBillingDetailsSupport,
                    R.string.billing_premium_details_support_pref,
                    R.string.billing_premium_details_support_suf
                )
            }
            // The refund row uses the same strings for both sources.
            ViewUtils.setPrefixSuffixText(
                tvBillingDetailsRefund,
                R.string.billing_premium_details_refund_pref,
                R.string.billing_premium_details_refund_suf
            )
        }

        // Restore runs through the billing check.
        binding.tvProductRestore.setOnClickListener(StoreClickListener(this, 1))
        // ProductTermsOrSplitTunnelClickListener's product branch (the file stays pending: its dashboard branch's sheet exists nowhere).
        binding.tvProductTerms.setOnClickListener {
            // Builds the terms URL through the view model's use case. The result is registered in
            // viewModel.disposables, so its lifetime follows the view model, and UrlClickHandler
            // receives the prepared URL.
            addTo(viewModel.disposables, viewModel.prepareCompanyUrlUseCase.execute("https://service.example/terms-of-service", UrlClickHandler(requireContext(), viewModel)))
        }
    }

    /**
     * Commands the view model sends back, each handled by one branch of handleCommand.
     */
    enum class ProductCommand {
        BACK,
        TERMS,
        BUY_NOW,
        THANK_YOU,
        MAIN
    }
}
