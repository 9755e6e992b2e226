/*
 * Offers two ways out of a payment problem. The fix button lets routeToSubscriptions choose
 * between the payments app and the web, and hands each answer to a handler that reports to
 * BuyNowViewModel. Pay-with-card goes to the view model directly. The view model's commands come
 * back to handleCommand, which opens a component URL on the app path and a themed custom tab on
 * both web paths.
 */
package com.dorbevan.clearvpn.android.presentation.issue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.support.openCustomTabThemed
import app.support.openComponentUrl
import app.support.routeToSubscriptions
import base.BaseFragment
import com.dorbevan.clearvpn.android.databinding.FragmentBillingRetryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Payment-issue screen: fix the payment in the store's subscriptions (its app, else the web), or
 * pay on the web page the backend links to.
 */
class BillingRetryFragment : BaseFragment<FragmentBillingRetryBinding, BillingRetryFragment.Event>() {

    enum class Event { BUY_NOW, PAYMENTS_APP, PAYMENTS_WEB }

    private val viewModel: BuyNowViewModel by viewModel()
    private val args: BuyNowArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBillingRetryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel, args)
        binding.ivBillingRetryClose.setOnClickListener { navController.popBackStack() }
        binding.btnBillingRetryFix.setOnClickListener {
            // Fresh handlers wrapping the view model are built on every click.
            requireContext().routeToSubscriptions(PaymentsAppClickHandler(viewModel), PaymentsWebClickHandler(viewModel))
        }
        binding.btnPayWithCard.setOnClickListener { viewModel.onPayWithCardClick() }
    }

    override fun handleCommand(command: Event, args: Bundle?) {
        when (command) {
            Event.PAYMENTS_APP -> requireContext().openComponentUrl(args)
            // BUY_NOW and PAYMENTS_WEB share the custom-tab path, each with the URL bundle its
            // command carries.
            Event.BUY_NOW, Event.PAYMENTS_WEB -> requireContext().openCustomTabThemed(args)
        }
    }
}
