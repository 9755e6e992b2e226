package com.dorbevan.clearvpn.android.presentation.gift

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
import compat.NavigationCompat
import com.dorbevan.clearvpn.android.databinding.FragmentGiftProductBinding as GiftProductBinding
import drawable.LoadingDrawable
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductViewModel
import giftproduct.ShortcutExpandedArgs
import navigation.GiftCommandResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import app.support.ViewUtils

class GiftProductFragment : BaseFragment() {

    private val navArgs by navArgs<ShortcutExpandedArgs>()
    private val viewModel by viewModel<GiftProductViewModel>()
    override val statusBarColor: Int get() = R.color.transparent
    override val navigationBarColor: Int get() = R.color.transparent
    private var snackbar: Snackbar? = null
    private var loadingProgress: LoadingDrawable? = null
    /**
     * Enabled from creation, so the system back gesture always goes through the view model instead
     * of popping the back stack directly.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    enum class GiftCommand {
        BACK, TERMS, BUY_NOW, THANK_YOU, MAIN
    }

    override fun onCommand(command: Enum<*>, args: Bundle?) {
        // The cast throws ClassCastException if a command of another enum type reaches this
        // screen.
        when (command as GiftCommand) {
            GiftCommand.BACK -> navigator().navigateBack()
            GiftCommand.TERMS -> NavigationHelper.openLink(requireContext(), args)
            // The link opens first, then the screen navigates away with an empty result, so the
            // gift screen does not stay on top after the purchase page is shown.
            GiftCommand.BUY_NOW -> {
                NavigationHelper.openLink(requireContext(), args)
                navigator().navigate(GiftCommandResult(null, null, null))
            }
            GiftCommand.THANK_YOU -> NavigationCompat.navigateTo(R.id.to_thank_you, navigator())
            GiftCommand.MAIN -> navigator().navigate(GiftCommandResult(null, null, null))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GiftProductBinding.bind(inflater.inflate(R.layout.fragment_gift_product, container, false))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, navArgs)
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            (binding as GiftProductBinding).viewGiftProgress.root.isVisible = isLoading
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).also { it.show() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed and never outlives it.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        // Dismissed before super so a long snackbar does not stay on screen after the fragment
        // goes.
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as GiftProductBinding).apply {
            // Pad the content by the system bars so it is not drawn under them
            ViewCompat.setOnApplyWindowInsetsListener(layoutContent) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                layoutContent.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
            // Asks for a fresh insets pass so the listener runs even if insets were already
            // dispatched before it was set.
            ViewCompat.requestApplyInsets(view)
            loadingProgress = ViewUtils.createLoadingDrawable(viewGiftProgress.ivLoadingProgress)
            ivClose.setOnClickListener { viewModel.onCloseClicked() }
            btnBuyNow.setOnClickListener { viewModel.onBuyNowClicked() }
            tvTerms.setOnClickListener { viewModel.onTermsClicked() }
            layoutFooter.tvPrivacyPolicy.setOnClickListener { viewModel.onPrivacyPolicyClicked() }
            layoutFooter.tvTermsOfUse.setOnClickListener { viewModel.onTermsOfUseClicked() }
            layoutFooter.tvSupport.setOnClickListener { viewModel.onSupportClicked() }
            layoutFooter.tvRestore.setOnClickListener { viewModel.onRestoreClicked() }
        }
    }
}
