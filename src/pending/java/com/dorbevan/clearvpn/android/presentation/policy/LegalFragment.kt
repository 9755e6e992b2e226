/*
 * Shows a consent screen and hands every user action to LegalViewModel, which answers with
 * NavigationEvent values that onNavigationEvent turns into navigation-graph moves or a
 * NavigationHelper presentation. onViewCreated wires the views, insets and click handlers.
 * onActivityCreated then reads the typed arguments and binds the view model with them. The view
 * model is resolved lazily through Koin, so click handlers set up before binding still reach the
 * same instance.
 */
package com.dorbevan.clearvpn.android.presentation.policy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.emoji.widget.EmojiTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorbevan.clearvpn.android.R
import app.offer.OfferFragmentArgs as OfferArgs
import jf.LegalArgs
import jf.LegalViewModel
import app.product.ProductFragmentArgs as ProductArgs
import app.presentation.handlers.IntroProductFragmentArgs as IntroProductArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import uf.NavigationHelper
import uf.setExpandedText
import uf.setLegalText
import app.insets.InsetsListener

class LegalFragment : BaseFragment() {
    /**
     * Event kinds the view model can emit back to this fragment; onNavigationEvent maps each one
     * to exactly one destination.
     */
    enum class NavigationEvent {
        PERMISSION,
        MAIN,
        PRIVACY,
        AUTH,
        AUTH_NEW,
        OFFER,
        PRODUCT,
        PRODUCT_INTRO,
        PAYWALL
    }

    private val viewModel by viewModel<LegalViewModel>()

    override val layoutRes: Int = R.layout.fragment_legal
    override val statusBarColor: Int = R.color.transparent
    override val navigationBarColor: Int = R.color.transparent

    override val isLightStatusBar: Boolean
        get() = false

    private lateinit var args: LegalArgs

    /**
     * The cast throws ClassCastException if an enum of another type arrives. Every branch that
     * uses eventData with !! needs a non-null bundle or it throws NullPointerException; AUTH,
     * PERMISSION and MAIN ignore the bundle.
     */
    override fun onNavigationEvent(eventType: Enum<*>, eventData: Bundle?) {
        when (eventType as NavigationEvent) {
            // PRIVACY is presented through NavigationHelper rather than the nav controller, and
            // eventData is passed on as it is, even when null.
            NavigationEvent.PRIVACY -> NavigationHelper.present(
                requireContext(),
                eventData,
                navigationBarBack = R.color.white,
                navigationBarText = R.color.white,
                corners = 8
            )
            NavigationEvent.AUTH -> navController.navigate(R.id.action_global_auth)
            NavigationEvent.AUTH_NEW -> navController.navigate(R.id.action_global_auth_new, eventData!!)
            // The bundle is parsed into typed args, and only the fields the generated directions
            // accept (caller, plus product below) are forwarded, so any other keys are dropped.
            NavigationEvent.OFFER -> OfferArgs.fromBundle(eventData!!).let { args ->
                navController.navigate(LegalFragmentDirections.actionGlobalOffer(args.caller))
            }
            NavigationEvent.PRODUCT -> ProductArgs.fromBundle(eventData!!).let { args ->
                navController.navigate(LegalFragmentDirections.actionGlobalProduct(args.product, args.caller))
            }
            NavigationEvent.PRODUCT_INTRO -> IntroProductArgs.fromBundle(eventData!!).let { args ->
                navController.navigate(LegalFragmentDirections.actionGlobalIntroProduct(args.product, args.caller))
            }
            // PAYWALL, like AUTH_NEW, forwards the whole bundle unchanged as destination
            // arguments.
            NavigationEvent.PAYWALL -> navController.navigate(R.id.action_global_paywall, eventData!!)
            NavigationEvent.PERMISSION -> navController.navigate(R.id.action_global_permission)

            NavigationEvent.MAIN -> navController.navigate(R.id.action_global_main)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; args is lateinit,
        // so reading it before this line throws.
        args = LegalArgs.fromBundle(requireArguments())
        bindViewModel(viewModel, args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(
            view.findViewById<ConstraintLayout>(R.id.clFragmentLegal),
            InsetsListener(this, 20)
        )
        // Forces a fresh insets pass so the listener attached above runs even if insets were
        // dispatched before it was set.
        ViewCompat.requestApplyInsets(view)

        // The safe call leaves the button without a handler when the layout lacks this id.
        view.findViewById<TextView>(R.id.btnLegalAccept)?.setOnClickListener {
            viewModel.onAcceptClicked()
        }

        // These five lookups have no safe call, so the layout must contain each id or a
        // NullPointerException follows.
        requireView().findViewById<EmojiTextView>(R.id.tvLegalZeroLogs)
            .setLegalText(R.string.legal_details_zero_logs_pref, R.string.legal_details_zero_logs_suf)
        requireView().findViewById<EmojiTextView>(R.id.tvLegalNoCharge)
            .setLegalText(R.string.legal_details_no_charges_pref, R.string.legal_details_no_charges_suf)
        requireView().findViewById<EmojiTextView>(R.id.tvLegalDataStays)
            .setLegalText(R.string.legal_details_data_less_pref, R.string.legal_details_data_less_suf)
        requireView().findViewById<EmojiTextView>(R.id.tvLegalEncrypto)
            .setLegalText(R.string.legal_details_encrypto_pref, R.string.legal_details_encrypto_suf)
        requireView().findViewById<EmojiTextView>(R.id.tvLegalAnon)
            .setLegalText(R.string.legal_details_anon_pref, R.string.legal_details_anon_suf)

        // The lambda runs when the span text is clicked and passes a context to the view model.
        requireView().findViewById<TextView>(R.id.tvLegalExpanded)?.setExpandedText(R.string.legal_details_expanded, R.string.legal_details_expanded_span) {
            viewModel.onLegalLinkClicked(requireContext())
        }

        // Fires on every change of checked state, including changes made in code, not only user
        // taps.
        requireView().findViewById<SwitchMaterial>(R.id.switchPrivacyOptIn)?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPrivacyOptInChanged(isChecked)
        }
        // Both opt-in labels open the same details flow; the string resource id is what tells the
        // view model which text to show.
        requireView().findViewById<TextView>(R.id.tvLegalAnalyticsOptIn)?.setOnClickListener {
            viewModel.onLegalDetailsClick(R.string.measurement_consent_title)
        }
        requireView().findViewById<TextView>(R.id.tvLegalPrivacyOptIn)?.setOnClickListener {
            viewModel.onLegalDetailsClick(R.string.settings_item_vpn_permission_dialog_subtitle)
        }
    }
}
