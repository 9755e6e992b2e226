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
import databinding.SupportBinding
import extensions.createLoadingProgress
import extensions.openSupport
import extensions.openWeb
import extensions.rateApp
import extensions.supportTags
import extensions.trackSupport
import navigation.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import progress.LoadingProgress
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportViewModel
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestConfiguration

/**
 * Screen of support links; each click asks the view model for a command, which comes back through
 * the commands stream and is handled in onCommand.
 */
class SupportFragment : BaseFragment() {
    companion object {
        /**
         * Every click passes this same value to the view model.
         */
        const val INITIAL_COMMAND = 0
    }

    private val viewModel: SupportViewModel by viewModel()

    private var loadingProgress : LoadingProgress? = null

    /**
     * Transparent unless changed; backgroundColor reads this field on every access.
     */
    private var backgroundColorRes: Int = R.color.transparent
    override val backgroundColor: Int
        get() = backgroundColorRes

    private var snackbar: Snackbar? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SupportBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding<SupportBinding>()) {
            // Keep the content above the system bars
            ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom inset is applied, so the list can scroll clear of the navigation
                // bar while the top edge stays put.
                container.updatePadding(bottom = systemBars.bottom)
                insets
            }
            // Asks for a fresh inset pass so the listener runs even if insets were dispatched
            // before it was set.
            ViewCompat.requestApplyInsets(view)

            loadingProgress = createLoadingProgress(viewSupportProgress.ivLoadingProgress)

            faqItem.setOnClickListener {
                viewModel.openFaq(INITIAL_COMMAND)
            }

            supportItem.setOnClickListener {
                viewModel.openSupport(INITIAL_COMMAND)
            }

            rateAppItem.setOnClickListener {
                viewModel.openRateApp(INITIAL_COMMAND)
            }

            rateWebItem.setOnClickListener {
                viewModel.openRateWeb(INITIAL_COMMAND)
            }

            termsItem.setOnClickListener {
                viewModel.openTerms(INITIAL_COMMAND)
            }

            thankYouItem.setOnClickListener {
                viewModel.openThankYou(INITIAL_COMMAND)
            }

            privacyItem.setOnClickListener {
                viewModel.openPrivacy(INITIAL_COMMAND)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Commands are bound and observed here rather than in onViewCreated; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        bindCommands(viewModel)
        viewModel.commands.observe(viewLifecycleOwner) { (command, args) ->
            onCommand(command, args)
        }
    }

    override fun onCommand(command: Enum<*>, args: Bundle?) {
        // The cast throws if a command of another enum type reaches this fragment.
        when (command as SupportCommand) {

            SupportCommand.FAQ -> {
                val context = requireContext()
                val tags = args.supportTags
                val config = RequestConfiguration.Builder()
                    .also {
                        // Tags are added only when present, so an empty list leaves the request
                        // without tags.
                        if (tags.isNotEmpty()) {
                            it.withTags(tags)
                        }
                    }
                    .config()
                // Tracking runs before the help center opens, once per FAQ command.
                trackSupport()
                HelpCenterActivity.builder()
                    .withShowConversationsMenuButton(true)
                    .withContactUsButtonVisible(true)
                    .show(context, config)
            }

            SupportCommand.TERMS -> {
                openWeb(context = requireContext(), params = args)
            }

            SupportCommand.PRIVACY -> {
                openWeb(context = requireContext(), params = args)
            }

            SupportCommand.SUPPORT -> {
                openSupport(context = requireContext(), params = args)
            }

            SupportCommand.RATE_APP -> {
                rateApp(context = requireContext(), params = args)
            }

            SupportCommand.RATE_WEB -> {
                openWeb(context = requireContext(), params = args)
            }

            SupportCommand.THANK_YOU -> {
                NavigationUtils.navigateTo(R.id.to_thank_you, navController())
            }

            SupportCommand.BACK -> {
                navController().navigateBack()
            }

        }
    }

    /**
     * The when in onCommand lists every entry; a new entry must get its own branch there.
     */
    enum class SupportCommand {
        BACK,
        FAQ,
        SUPPORT,
        RATE_WEB,
        RATE_APP,
        TERMS,
        PRIVACY,
        THANK_YOU,
    }

    override fun onDestroy() {
        // Dismissed before super so a pending snackbar does not outlive the fragment.
        snackbar?.dismiss()
        super.onDestroy()
    }

}
