/*
 * Shows an intro-price offer from the view model's product state and reacts to purchase events.
 * Purchase, terms and restore clicks go to handler classes built with the fragment and index 0,
 * while close pops the back stack directly. The state observer fills the prices and enables
 * purchase once a product exists. The result observer shows progress during a purchase and a
 * snackbar on errors, and navigation commands arrive through handleCommand.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import app.presentation.handlers.PurchaseClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.presentation.handlers.IntroProductFragmentArgs
import app.presentation.handlers.FragmentClickListener
import app.presentation.handlers.TermsClickListener
import app.support.hide
import app.support.openCustomTabThemed
import app.support.show
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentIntroProductBinding
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intro-price offer: the product's intro and later price, a purchase button and close; the view
 * model decides where the screen goes.
 */
class IntroProductFragment : BaseFragment<FragmentIntroProductBinding, IntroProductFragment.Screen>() {

    /**
     * The commands handleCommand turns into back, main, thank-you or a terms page.
     */
    enum class Screen { BACK, MAIN, THANK_YOU, TERMS }

    val viewModel: IntroProductViewModel by viewModel()
    private val args: IntroProductFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentIntroProductBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivIntroClose.setOnClickListener { navController.popBackStack() }
        binding.btnIntroPurchase.setOnClickListener(PurchaseClickListener(this, 0))
        binding.tvIntroProductTerms.setOnClickListener(TermsClickListener(this, 0))
        binding.tvIntroProductRestore.setOnClickListener(FragmentClickListener(this, 0))
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val product = state.product
            // Without a product the button stays disabled and both price texts are empty.
            binding.btnIntroPurchase.isEnabled = product != null
            binding.vIntroPLan.tvIntroPlanPriceStart.text = product?.introFormattedPrice.orEmpty()
            binding.vIntroPLan.tvIntroPlanPriceContinue.text = product?.originalFormattedPrice.orEmpty()
            // Progress hides only once a product arrives; a state without one leaves the progress
            // view as it is.
            if (product != null) binding.viewIntroProductProgress.root.hide()
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                IntroProductViewModel.PurchaseEvent.LoadingEvent -> binding.viewIntroProductProgress.root.show()
                is IntroProductViewModel.PurchaseEvent.ErrorEvent -> {
                    binding.viewIntroProductProgress.root.hide()
                    // The message comes from the error event's own resource id.
                    Snackbar.make(binding.root, event.getMessageResId(), Snackbar.LENGTH_LONG).show()
                }
                else -> binding.viewIntroProductProgress.root.hide()
            }
        }
        // Here the view model is bound only after both observers are attached.
        bindViewModel(viewModel, args)
    }

    override fun handleCommand(command: Screen, args: Bundle?) {
        when (command) {
            Screen.BACK -> navController.popBackStack()
            Screen.MAIN -> navController.navigate(R.id.action_global_main)
            Screen.THANK_YOU -> navController.navigate(R.id.to_thank_you)
            // The terms URL comes in the command's bundle and opens in a themed custom tab.
            Screen.TERMS -> requireContext().openCustomTabThemed(args)
        }
    }
}
