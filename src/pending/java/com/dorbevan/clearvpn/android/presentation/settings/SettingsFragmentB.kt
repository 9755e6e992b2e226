/*
 * Drives the settings screen: clicks on its views are forwarded to SettingsViewModel, and the view
 * model answers through onCommand, which turns each SettingsCommand into a navigation, an external
 * link, an email or store intent, or a confirmation dialog. onViewCreated wires the click
 * listeners and window insets first. onActivityCreated then passes the view model and nav
 * arguments to initialize and observes connection and account state to update two views. onResume
 * signals the view model through resumeEvent each time the screen returns to the foreground.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import animation.LoadingAnimation
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs as AuthArgs
import base.BaseFragment
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import databinding.FragmentSettingsBBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import retry.BillingRetryArgs
import settings.ActionToBilling
import settings.ActionToBillingRetry
import settings.ActionToDiia
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel
import settings.TabsFragmentArgs
import util.NavigationHelper
import app.support.ViewUtils

class SettingsFragmentB : BaseFragment<SettingsViewModel, FragmentSettingsBBinding>() {

    /**
     * Koin view model scoped to this fragment; the same instance is handed to initialize and
     * receives every click.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Lazily read from the fragment's arguments, so it is first touched in onActivityCreated when
     * passed to initialize.
     */
    private val navArgs by navArgs<TabsFragmentArgs>()

    override val statusBarColor: Int = R.color.colorStatusBar_new

    override val layoutBackgroundColor: Int = R.color.transparent

    var firstSnackbar: Snackbar? = null
    var secondSnackbar: Snackbar? = null

    /**
     * Assigned in onViewCreated from the progress image in the settings progress view.
     */
    var loadingAnimation: LoadingAnimation? = null

    override fun createNavController(): NavController = NavigationHelper.findNavController(this)
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBBinding =
        FragmentSettingsBBinding.bind(inflater.inflate(R.layout.fragment_settings_b, container, false))

    /**
     * Runs after onViewCreated, so listeners exist before the observers below deliver their first
     * values; both observers use viewLifecycleOwner and stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the background of the host activity's window, not just this fragment's layout.
        requireActivity().window.setBackgroundDrawableResource(R.drawable.bg_main_gradient_new_b)
        initialize(viewModel, navArgs)
        // The copy-ID button is clickable only while connectionState reports true.
        viewModel.connectionState.observe(viewLifecycleOwner) { isConnected ->
            binding.layoutIdentifier.imageViewCopy.isEnabled = isConnected
        }
        // The guest log-in prompt is visible only while the account is not logged in.
        viewModel.accountState.observe(viewLifecycleOwner) { account ->
            binding.viewAccountPlanContainer.tvAccountGuestLogIn.isVisible = !account.isLogged
        }
    }

    override fun onDestroy() {
        // Either snackbar is dismissed if one is held; null references are skipped.
        firstSnackbar?.dismiss()
        secondSnackbar?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from screens opened by onCommand.
        viewModel.resumeEvent.send(Unit)
    }

    override fun onCommand(command: Enum<*>, data: Bundle?) {
        // The cast throws ClassCastException if a different enum is passed; every SettingsCommand
        // constant has a branch here.
        when (command as SettingsCommand) {
            SettingsCommand.BACK -> navController.popBackStack()
            // BILLING needs a non-null bundle holding ShortcutArgs; the !! throws on null, and
            // false is always passed as the last ActionToBilling argument.
            SettingsCommand.BILLING -> with(ShortcutArgs.fromBundle(data!!)) {
                navController.navigate(ActionToBilling(productId, urlType, accessToken, eventName, false))
            }
            // These five commands pass their bundle unchanged to openWebLink.
            SettingsCommand.BILLING_WEB,
            SettingsCommand.SUBS_PROFILE,
            SettingsCommand.SUBS_APPLE,
            SettingsCommand.SUBS_STORE_WEB,
            SettingsCommand.COMPANY -> NavigationHelper.openWebLink(requireContext(), data)
            SettingsCommand.BILLING_RETRY -> {
                val args = data!!
                // Reads the optional "caller" argument of the billing retry screen
                args.classLoader = BillingRetryArgs::class.java.classLoader
                // A missing key yields a null caller, so ActionToBillingRetry(null) is navigated
                // to.
                val caller = if (args.containsKey("caller")) args.getString("caller") else null
                navController.navigate(ActionToBillingRetry(caller))
            }
            SettingsCommand.SUPPORT -> navController.navigate(ActionOnlyNavDirections(R.id.to_support))
            SettingsCommand.SHARE_REFERRAL -> navController.navigate(ActionOnlyNavDirections(R.id.to_referral))
            SettingsCommand.WELCOME -> navController.navigate(ActionOnlyNavDirections(R.id.action_global_welcome))
            // The bundle becomes the auth destination's arguments with no NavOptions; it must be
            // non-null.
            SettingsCommand.AUTH ->
                navController.navigate(
                    R.id.to_auth, data!!, null
                )
            SettingsCommand.DEVICES -> navController.navigate(ActionOnlyNavDirections(R.id.to_devices))
            SettingsCommand.EMAIL -> NavigationHelper.openEmail(requireContext())
            SettingsCommand.KILL_SWITCH -> navController.navigate(ActionOnlyNavDirections(R.id.to_kill_switch))
            SettingsCommand.SETTINGS_APP -> navController.navigate(ActionOnlyNavDirections(R.id.to_app_settings))
            SettingsCommand.DEBUG -> navController.navigate(ActionOnlyNavDirections(R.id.to_debug))
            SettingsCommand.DIIA -> navController.navigate(ActionToDiia(false))
            SettingsCommand.SUBS_STORE_APP -> NavigationHelper.openStoreApp(requireContext(), data)
            SettingsCommand.DELETE -> {
                // The default resource is used both when data is null and when data lacks
                // "msgResId"; a bundle with msgResId set to some id shows that id instead.
                val msgResId = data?.getInt("msgResId", R.string.settings_account_deletion_msg)
                    ?: R.string.settings_account_deletion_msg
                // Delete confirms via onAlertDeleteClick and cancel reports onAlertCancelClick, so
                // the view model learns of both choices.
                ViewUtils.showAlertDialog(
                    requireContext(),
                    title = R.string.settings_account_deletion_title,
                    message = msgResId,
                    positiveButtonText = R.string.settings_account_deletion_action_delete,
                    negativeButtonText = R.string.settings_account_deletion_action_cancel,
                    onPositiveButtonAction = { viewModel.onAlertDeleteClick() },
                    onNegativeButtonAction = { viewModel.onAlertCancelClick() }
                )
            }
            // Unlike DELETE, cancelling logout does nothing and the view model is not told.
            SettingsCommand.LOGOUT -> ViewUtils.showAlertDialog(
                requireContext(),
                title = R.string.settings_account_logout_title,
                message = R.string.settings_account_logout_msg,
                positiveButtonText = R.string.settings_account_logout_action_logout,
                negativeButtonText = R.string.settings_account_logout_action_cancel,
                onPositiveButtonAction = { viewModel.onAlertLogoutClick() },
                onNegativeButtonAction = {}
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the root with the system bar insets, for example a 24px status bar and a 48px
        // navigation bar give top 24 and bottom 48; left and right padding stay unchanged, and the
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.frameLayoutRoot) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.frameLayoutRoot.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        // Requests a new insets pass so the listener runs even if insets were already dispatched
        // before it was set.
        ViewCompat.requestApplyInsets(view)

        loadingAnimation = ViewUtils.setupLoadingStateImage(binding.viewSettingsProgress.ivLoadingProgress)
        with(binding.layoutIdentifier) {
            buttonLogIn.setOnClickListener { viewModel.onLogInClick() }
            imageViewCopy.setOnClickListener { viewModel.onCopyIdClick() }
        }

        ViewUtils.addClickableSpan(
            view = binding.viewAccountPlanContainer.tvAccountGuestLogIn,
            textPrefixId = R.string.settings_account_log_in_suggestion_prefix,
            clickableSuffixId = R.string.settings_account_log_in_suffix_span
        ) {
            // The span click routes through the view model's onCommand with an auth bundle instead
            // of navigating here directly.
            viewModel.onCommand(SettingsCommand.AUTH, AuthArgs(false, true, "settings", 5).toBundle())
        }
        binding.textViewPrivacy.setOnClickListener { viewModel.onPrivacyClick() }
        binding.textViewTerms.setOnClickListener { viewModel.onTermsClick() }
        binding.textViewCookie.setOnClickListener { viewModel.onCookiesClick() }
        binding.textViewSupport.setOnClickListener { viewModel.onSupportClick() }
        binding.textViewShareApp.setOnClickListener { viewModel.onShareAppClick() }
        binding.textViewShareStreak.setOnClickListener { viewModel.onShareStreakClick() }
        binding.buttonLocation.setOnClickListener { viewModel.onLocationButtonClick() }
        binding.textViewDevices.setOnClickListener { viewModel.onDevicesClick() }
        // Version name and build number are fixed values formatted into string resources, not read
        // at runtime.
        binding.textViewVersion.text = getString(R.string.settings_about_version_semver, "3.0.0")
        binding.textViewVersionBuild.text = getString(R.string.settings_about_version_incremental, 82)
        binding.textViewSettingsDebug.setOnClickListener { viewModel.onDebugClick() }
    }

    /**
     * Commands the view model sends to onCommand; adding a constant needs a matching branch there.
     */
    enum class SettingsCommand {
        BACK,
        BILLING,
        BILLING_WEB,
        BILLING_RETRY,
        SUPPORT,
        SHARE_REFERRAL,
        WELCOME,
        AUTH,
        DEVICES,
        EMAIL,
        KILL_SWITCH,
        SETTINGS_APP,
        DEBUG,
        DIIA,
        SUBS_PROFILE,
        SUBS_APPLE,
        SUBS_STORE_APP,
        SUBS_STORE_WEB,
        DELETE,
        COMPANY,
        LOGOUT
    }
}
