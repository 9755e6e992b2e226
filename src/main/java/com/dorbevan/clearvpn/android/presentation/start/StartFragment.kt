/*
 * Startup screen that paints a gradient window background and turns each StartDestination command,
 * with an optional argument bundle, into one navigation call in handleCommand. ONBOARDING,
 * PERMISSION and WELCOME go by bare action id through NavigationActions. MAIN builds its direction
 * with all-null arguments. OFFER, PRODUCT, PRODUCT_INTRO and PAYWALL first parse their bundle with
 * the target screen's generated argument class, then copy only a few of its fields into the new
 * direction.
 */
package com.dorbevan.clearvpn.android.presentation.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentStartBinding
import app.navactions.ActionGlobalMain as MainDirection
import app.navactions.ActionGlobalOffer as OfferDirection
import app.navactions.ActionGlobalPaywall as PaywallDirection
import app.navactions.ActionGlobalProduct as ProductDirection
import app.navactions.ActionGlobalIntroProduct as ProductIntroDirection
import navigation.NavigationActions
import app.offer.OfferFragmentArgs as OfferArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.product.ProductFragmentArgs as ProductArgs
import app.presentation.handlers.IntroProductFragmentArgs as ProductIntroArgs
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.dorbevan.clearvpn.android.presentation.start.StartViewModel
import com.dorbevan.clearvpn.android.presentation.start.StartFragment.StartDestination as Command

class StartFragment : BaseFragment<FragmentStartBinding, Command>() {

    /**
     * Each value has exactly one branch in handleCommand; OFFER, PRODUCT, PRODUCT_INTRO and
     * PAYWALL are the ones that need an argument bundle.
     */
    enum class StartDestination {
        ONBOARDING, MAIN, OFFER, PRODUCT, PRODUCT_INTRO, PAYWALL, WELCOME, PERMISSION
    }

    override val navigationBarColor: Int = R.color.transparent
    override val statusBarColor: Int = R.color.transparent

    private val viewModel by viewModel<StartViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStartBinding {
        return FragmentStartBinding.bind(inflater.inflate(R.layout.fragment_start, container, false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The drawable is set on the activity's window rather than on this fragment's view, so it
        // stays behind later screens until something replaces it.
        requireActivity().window.setBackgroundDrawableResource(R.drawable.bg_main_gradient_new_b)
        bindViewModel(viewModel, null)
    }

    override fun handleCommand(command: Command, args: Bundle?) {
        when (command) {
            Command.ONBOARDING -> NavigationActions.navigate(R.id.action_global_onboarding, navController)
            Command.MAIN -> navController.navigate(MainDirection(null, null, null))
            Command.PERMISSION -> NavigationActions.navigate(R.id.action_global_permission, navController)
            Command.OFFER -> {
                // args!! throws NullPointerException when this command comes without a bundle;
                // only caller is forwarded, and every other offer argument is null.
                val offerArgs = OfferArgs.fromBundle(args!!)
                navController.navigate(OfferDirection(offerArgs.caller, null, null, null))
            }
            Command.PRODUCT -> {
                val productArgs = ProductArgs.fromBundle(args!!)
                // Product and caller are copied over; the three trailing arguments stay null.
                navController.navigate(ProductDirection(productArgs.product, productArgs.caller, null, null, null))
            }
            Command.PRODUCT_INTRO -> {
                val productIntroArgs = ProductIntroArgs.fromBundle(args!!)
                navController.navigate(
                    ProductIntroDirection(productIntroArgs.product, productIntroArgs.caller, null, null, null)
                )
            }
            Command.PAYWALL -> {
                // The paywall bundle is read with the product-list argument class, so it must hold
                // that class's fields; a null bundle fails at args!!.
                val shortcutArgs = ShortcutArgs.fromBundle(args!!)
                // Only the onboarding flag is passed on from the paywall arguments; every other
                // paywall argument stays null.
                navController.navigate(PaywallDirection(null, null, null, null, shortcutArgs.isOnboarding))
            }
            Command.WELCOME -> NavigationActions.navigate(R.id.to_welcome, navController)
        }
    }
}
