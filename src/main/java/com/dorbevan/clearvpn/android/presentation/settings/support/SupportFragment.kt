/*
 * Builds the support settings screen and routes its commands. Rate and terms rows call the
 * Koin-supplied SupportViewModel directly. The other rows give this fragment and the value 1 to
 * listener objects. handleCommand turns each Screen command and its optional Bundle into
 * navigation or into helpers that open custom tabs, support requests, component URLs or the
 * Zendesk help center. The view model's state drives a progress overlay and error snackbars, and
 * onDestroy dismisses the last snackbar.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsSupportBinding as SupportBinding
import androidx.core.view.isVisible
import app.account.SupportChatClickListener
import app.account.SupportManageClickListener
import app.account.SupportPrivacyClickListener
import app.account.SupportRenewClickListener
import app.account.SupportUpgradeClickListener
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import app.support.openSupportRequests
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportViewModel
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestConfiguration

class SupportFragment : BaseFragment<SupportBinding, SupportFragment.Screen>() {
    companion object {
        const val INITIAL_COMMAND = 0
    }

    /**
     * Koin resolves this lazily on first access, with this fragment as the store owner.
     * viewModel() returns the same instance.
     */
    val viewModel: SupportViewModel by koinViewModel()
    fun viewModel() = viewModel


    /**
     * Nothing here reassigns this, so statusBarColor always yields R.color.transparent as written.
     */
    private var backgroundColorRes: Int = R.color.transparent
    override val statusBarColor: Int
        get() = backgroundColorRes

    /**
     * Holds only the most recent error snackbar so that onDestroy can dismiss it. A newer error
     * replaces the reference.
     */
    private var snackbar: Snackbar? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SupportBinding =
        SupportBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Keep the content above the system bars
            ViewCompat.setOnApplyWindowInsetsListener(clSupportContainer) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding follows the inset: a 48 px navigation bar gives 48 px of
                // bottom padding.
                clSupportContainer.updatePadding(bottom = systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
            // Requests a fresh inset pass, so the listener runs even if insets were dispatched
            // before it was set.
            ViewCompat.requestApplyInsets(view)


            clSupportFaq.setOnClickListener(SupportChatClickListener(this@SupportFragment, 1))

            clSupportTicket.setOnClickListener(SupportManageClickListener(this@SupportFragment, 1))

            clSupportRate.setOnClickListener { viewModel.rateApp(requireContext()) }

            ivSupportClose.setOnClickListener(SupportUpgradeClickListener(this@SupportFragment, 1))

            cvSupportTerms.setOnClickListener { viewModel.openTerms(requireContext()) }

            tvSupportRestore.setOnClickListener(SupportRenewClickListener(this@SupportFragment, 1))

            cvSupportPrivacy.setOnClickListener(SupportPrivacyClickListener(this@SupportFragment, 1))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel(viewModel)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.viewSupportProgress.root.isVisible = state == SupportViewModel.SupportState.Loading
            // The progress overlay shows only for Loading. Each Error emission creates and shows a
            // new long snackbar.
            if (state is SupportViewModel.SupportState.Error) snackbar = Snackbar.make(requireView(), state.messageRes(), Snackbar.LENGTH_LONG).also { it.show() }
        }
    }

    override fun handleCommand(command: Screen, args: Bundle?) {
        when (command) {

            Screen.FAQ -> {
                val context = requireContext()
                // Null args or a missing support_tags key both give an empty list, and then no
                // tags are set on the request config.
                val tags = args?.getStringArrayList("support_tags") ?: arrayListOf()
                val config = RequestConfiguration.Builder()
                    .also {
                        if (tags.isNotEmpty()) {
                            it.withTags(tags)
                        }
                    }
                    .config()
                // The help center opens with the conversations menu and contact button enabled,
                // and receives the built config.
                HelpCenterActivity.builder()
                    .withShowConversationsMenuButton(true)
                    .withContactUsButtonVisible(true)
                    .show(context, config)
            }

            Screen.TERMS -> {
                // TERMS, PRIVACY and RATE_WEB run identical code, so any difference between them
                // comes from args.
                requireContext().openCustomTabWithDefaultColors(args)
            }

            Screen.PRIVACY -> {
                requireContext().openCustomTabWithDefaultColors(args)
            }

            Screen.SUPPORT -> {
                requireContext().openSupportRequests(args)
            }

            Screen.RATE_APP -> {
                requireContext().openComponentUrl(args)
            }

            Screen.RATE_WEB -> {
                requireContext().openCustomTabWithDefaultColors(args)
            }

            Screen.THANK_YOU -> {
                navController().navigate(R.id.to_thank_you)
            }

            Screen.BACK -> {
                navController().popBackStack()
            }

        }
    }

    /**
     * handleCommand has a branch for every constant, so a new constant needs a branch there too.
     */
    enum class Screen {
        BACK,
        FAQ,
        SUPPORT,
        RATE_WEB,
        RATE_APP,
        TERMS,
        PRIVACY,
        THANK_YOU,
    }

    // The close listener names the back command Action.BACK.
    object Action { val BACK = Screen.BACK }

    override fun onDestroy() {
        // The snackbar is null when no error was shown.
        snackbar?.dismiss()
        super.onDestroy()
    }

}
