/*
 * Builds the settings hub: the account and plan header, the enhancer switches, the section rows
 * and the app version. Clicks hand a Command and an optional Bundle to viewModel.navigate, and
 * handleCommand maps each Command to an in-app destination, an external link, store page or email,
 * a logout, or a deletion dialog. screenState redraws the profile, plan and enhancers. Three
 * separate observers on state each pick out one case: the error snackbar, the email-success
 * snackbar with its action, and the loading overlay. onResume pushes to the refresh stream so data
 * reloads each time the screen comes back. The loading animation started in onViewCreated is
 * cancelled in onDestroyView.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import app.ui.clicks2.GiftLayoutOrEnhancersClickListener
import app.ui.clicks2.GiftOrEnhancersClickListener
import app.ui.clicks2.GiftOrRestoreClickListener
import app.analytics.AppEvent
import app.analytics.SettingsSection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import android.animation.ObjectAnimator
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs as AuthArgs
import base.BaseFragment
import app.navigation.ProductsNewFragmentArgs as ShortcutArgs
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsBinding
import app.main.nav.ToBillingRetryDirections as SettingsCallerArgs
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.main.nav.ToBillingRetryDirections as CallerCommand
import app.ui.shortcut.ToPaywall as DialogCommand
import app.account.SettingsFragmentArgs as SettingsArgs
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel
import app.navigation.ToDiiaAction as ToggleCommand
import utils.NavigationHelper
import app.support.ViewUtils
import app.model.ProtectionFeature as Enhancer
import app.model.ProtectionState2

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragment.Command>() {

    companion object {
        const val NO_VALUE = -0
    }
    enum class Command {
        BACK, BILLING, BILLING_WEB, BILLING_RETRY, SUPPORT, SHARE_REFERRAL, WELCOME, AUTH, DEVICES,
        EMAIL, KILL_SWITCH, SETTINGS_APP, DEBUG, DIIA, SUBS_PROFILE, SUBS_APPLE, SUBS_STORE_APP, SUBS_STORE_WEB, DELETE, COMPANY,
        ABOUT_US, LOGOUT, SETTINGS_PROTOCOLS, SETTINGS_SPLIT_TUNNEL
    }
    // Callers name the same commands under the names of older copies.
    object Destination { val AUTH = Command.AUTH; val BILLING = Command.BILLING; val BILLING_WEB = Command.BILLING_WEB; val COMPANY = Command.COMPANY; val DIIA = Command.DIIA; val EMAIL = Command.EMAIL
        val SUBS_APPLE = Command.SUBS_APPLE; val SUBS_PROFILE = Command.SUBS_PROFILE; val SUBS_STORE_APP = Command.SUBS_STORE_APP; val SUBS_STORE_WEB = Command.SUBS_STORE_WEB; val WELCOME = Command.WELCOME; val SUPPORT = Command.SUPPORT; val DELETE = Command.DELETE }
    /**
     * These objects only alias Command values. DIIA appears in both Destination and Action and
     * resolves to the same Command.DIIA.
     */
    object Action { val BACK = Command.BACK; val DEVICES = Command.DEVICES; val DIIA = Command.DIIA; val KILL_SWITCH = Command.KILL_SWITCH; val SETTINGS_SPLIT_TUNNEL = Command.SETTINGS_SPLIT_TUNNEL; val SHARE_REFERRAL = Command.SHARE_REFERRAL }
    object Navigation { val ABOUT_US = Command.ABOUT_US; val DEBUG = Command.DEBUG; val LOGOUT = Command.LOGOUT }
    object Screen { val SETTINGS_APP = Command.SETTINGS_APP; val SETTINGS_PROTOCOLS = Command.SETTINGS_PROTOCOLS }

    override val statusBarColor = R.color.colorStatusBar_new

    val viewModel: SettingsViewModel by koinViewModel()
    /**
     * Returns the same lazily created instance as the property.
     */
    fun viewModel() = viewModel
    private val args by navArgs<SettingsArgs>()

    /**
     * Holds the latest error snackbar so onDestroy can dismiss it. Each new error replaces the
     * reference.
     */
    private var snackbar: Snackbar? = null
    /**
     * Holds the latest email-success snackbar, kept apart from the error one so both can be
     * dismissed in onDestroy.
     */
    private var secondSnackbar: Snackbar? = null

    /**
     * Tied to the view, so it is created in onViewCreated and cancelled and cleared in
     * onDestroyView.
     */
    private var progressHandle: ObjectAnimator? = null

    override fun handleCommand(command: Command, args: Bundle?) {
        when (command as Command) {
            Command.BACK -> navController().popBackStack()
            // Needs a non-null Bundle, because args!! throws otherwise. The bundle is read as
            // ShortcutArgs, and its caller and utm values are forwarded with isOnboarding set to
            // false.
            Command.BILLING -> navController().navigate(ShortcutArgs.fromBundle(args!!).run {
                DialogCommand(caller, utmSource, utmMedium, utmCampaign, isOnboarding = false)
            })
            // These five commands leave the app through NavigationHelper.openLink with whatever
            // Bundle came in. The upgrade click sends BILLING_WEB with null.
            Command.BILLING_WEB,
            Command.SUBS_PROFILE,
            Command.SUBS_APPLE,
            Command.SUBS_STORE_WEB,
            Command.COMPANY -> NavigationHelper.openLink(requireContext(), args)
            // The caller is the bundle's "caller" string. A missing key yields null, and that null
            // is passed on to the destination.
            Command.BILLING_RETRY -> navController().navigate(
                CallerCommand(
                    args!!.run {
                        // The class loader is set before any key is read from the bundle.
                        setClassLoader(SettingsCallerArgs::class.java.classLoader)
                        when {
                            containsKey("caller") -> getString("caller")
                            else -> null
                        }
                    }
                )
            )
            Command.SUPPORT -> navController().navigate(R.id.to_support)
            Command.SHARE_REFERRAL -> navController().navigate(R.id.to_referral)
            Command.WELCOME -> navController().navigate(R.id.action_global_welcome)
            Command.AUTH -> {
                Bundle()
                // Forwards the incoming bundle unchanged as the auth destination's arguments. For
                // example, the guest log-in span sends isModal = true and caller = "settings".
                navController().navigate(R.id.to_auth, args!!, null)
            }
            Command.DEVICES -> navController().navigate(R.id.to_devices)
            Command.EMAIL -> NavigationHelper.openEmail(requireContext())
            Command.KILL_SWITCH -> navController().navigate(R.id.to_kill_switch)
            Command.SETTINGS_APP -> navController().navigate(R.id.to_app_settings)
            Command.DEBUG -> navController().navigate(R.id.to_debug)
            Command.ABOUT_US -> navController().navigate(R.id.to_about)
            // Logout navigates nowhere here; the view model carries it out.
            Command.LOGOUT -> viewModel.logOut()
            Command.SETTINGS_PROTOCOLS -> navController().navigate(R.id.protocolsSettingsFragment)
            Command.SETTINGS_SPLIT_TUNNEL -> navController().navigate(R.id.splitTunnelFragment)
            Command.DIIA -> navController().navigate(ToggleCommand(false))
            Command.SUBS_STORE_APP -> NavigationHelper.openStoreApp(requireContext(), args)
            // The dialog message falls back to the default deletion text when there are no
            // arguments or no "msgResId" key; the hub sends no DELETE (app settings deletes the
            // account), so both buttons only close the dialog.
            Command.DELETE -> ViewUtils.showDialog(
                requireContext(),
                R.string.settings_account_deletion_title,
                args?.getInt("msgResId", R.string.settings_account_deletion_msg) ?: R.string.settings_account_deletion_msg,
                R.string.settings_account_deletion_action_delete,
                R.string.settings_account_deletion_action_cancel,
                {},
                {}
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.bind(
            inflater.inflate(R.layout.fragment_settings, container, false)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This sets the activity's window background, which is shared by the whole activity and
        // not reset by this fragment.
        requireActivity().window.setBackgroundDrawableResource((R.drawable.bg_main_gradient_new_b))
        bindViewModel(viewModel, args)
        // Profile, plan and enhancers as they arrive: the plan header binds its own actions
        // (upgrade opens the paywall, manage and renew go through the view model).
        viewModel.screenState.observe(viewLifecycleOwner) { screen ->
            val info = screen.profileModel.personalInfo
            binding.viewAccountPlanContainer.tvAccountEmailPlaceholder.text = info.email
            binding.viewAccountPlanContainer.tvAccountGuestLogIn.isVisible = info.isGuest
            // The verify link shows only when the user is logged in and the email is unverified. A
            // logged-in user with emailVerified false sees it, and one with emailVerified true
            // does not.
            binding.viewAccountPlanContainer.tvAccountVerifyEmail.isVisible = info.isLoggedIn && !info.emailVerified
            screen.profileModel.planInfo.bind(binding.viewAccountPlanContainer, OpenPaywallAction(this), ConfirmEmailAction(this), RenewSubscriptionAction(this))
            // Any state that is not a ConfigurableState gives null, so both switches read
            // unchecked and, below, locked.
            val enhancers = screen.enhancers as? ProtectionState2.ConfigurableState
            binding.switchSectionEnhancerWeb.isChecked = enhancers?.clearWebEnabled == true
            binding.switchSectionEnhancerShield.isChecked = enhancers?.clearShieldEnabled == true
            // Only a plan that may change them (Mutable) unlocks the switches.
            val locked = enhancers !is ProtectionState2.ConfigurableState.Mutable
            binding.switchSectionEnhancerWeb.isEnabled = !locked
            binding.switchSectionEnhancerShield.isEnabled = !locked
            binding.ivSectionEnhancerLockWeb.isVisible = locked
            binding.ivSectionEnhancerLockShield.isVisible = locked
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            val message = (state as? SettingsViewModel.ViewState.ErrorState)?.messageRes ?: return@observe
            // Only the newest error snackbar stays referenced, so onDestroy dismisses just that
            // one.
            snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).also { it.show() }
        }
        // The verification mail's success message; its action opens the mail app.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val message = state as? SettingsViewModel.ViewState.Message.ShowEmailSuccess ?: return@observe
            // The snackbar's action calls back into the message's own action lambda.
            secondSnackbar = Snackbar.make(requireView(), message.messageRes, Snackbar.LENGTH_LONG).setAction(message.actionRes) { message.action() }.also { it.show() }
        }
        // The overlay shows exactly while state equals Loading. Every other state, errors and
        // messages included, hides it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.viewSettingsProgress.root.isVisible = state == SettingsViewModel.ViewState.Loading
        }
    }

    override fun onDestroy() {
        // Both snackbars are dismissed before super, so neither outlives the fragment.
        snackbar?.dismiss()
        secondSnackbar?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Emits on the refresh stream each time the fragment resumes, including the first show, so
        // data reloads when returning from a pushed screen.
        viewModel.refresh.onNext(Unit)
    }

    override fun onDestroyView() {
        // Cancelled and cleared here because it animates a view inside this binding, which is
        // destroyed after this call.
        progressHandle?.cancel()
        progressHandle = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the root's top by the system bar height so the account header starts below the
        // status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clFragmentAccount) { _, insets ->
            binding.clFragmentAccount.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // Asks for insets now so the padding applies on the first layout.
        ViewCompat.requestApplyInsets(view)

        // Keeps the returned animator so onDestroyView can cancel it. Whether the overlay is
        // visible is decided separately by the state observer.
        progressHandle = ViewUtils.startLoadingAnimation(binding.viewSettingsProgress.ivLoadingProgress)

        // The analytics event is tracked before navigating.
        binding.clSectionReferral.setOnClickListener { viewModel.analyticsPipe.track(AppEvent.Minimized); viewModel.navigate(Command.SHARE_REFERRAL, null) }
        // Sends no Bundle, so handleCommand passes null to openLink.
        binding.viewAccountPlanContainer.tvAccountSubscriptionUpgrade.setOnClickListener { viewModel.navigate(Command.BILLING_WEB, null) }
        ViewUtils.setClickableSpan(
            binding.viewAccountPlanContainer.tvAccountGuestLogIn,
            R.string.settings_account_log_in_suggestion_prefix,
            R.string.settings_account_log_in_suffix_span
        ) {
            // AUTH needs a Bundle, and this supplies one built from the sign-up arguments.
            viewModel.navigate(Command.AUTH, AuthArgs(isModal = true, caller = "settings").toBundle())
        }

        binding.clSectionKillSwitch.setOnClickListener { viewModel.analyticsPipe.track(AppEvent.SectionOpened(SettingsSection.KILL_SWITCH)); viewModel.navigate(Command.KILL_SWITCH, null) }
        binding.clSectionProtocols.setOnClickListener { viewModel.navigate(Command.SETTINGS_PROTOCOLS, null) }
        binding.clSectionSplitTunneling.setOnClickListener { viewModel.navigate(Command.SETTINGS_SPLIT_TUNNEL, null) }
        // The Diia row goes through the view model's openDiia and not through navigate.
        binding.viewAccountDiiaContainer.root.setOnClickListener { viewModel.openDiia() }

        binding.viewAccountPlanContainer.tvAccountVerifyEmail.setOnClickListener(GiftOrRestoreClickListener(this, 1))
        // Logout goes through navigate so handleCommand ends up calling logOut on the view model.
        binding.tvLogout.setOnClickListener { viewModel.navigate(Command.LOGOUT, null) }
        binding.clSectionAboutUs.setOnClickListener { viewModel.navigate(Command.ABOUT_US, null) }

        binding.clSectionAppSettings.setOnClickListener { viewModel.navigate(Command.SETTINGS_APP, null) }
        binding.clSectionDevices.setOnClickListener { viewModel.analyticsPipe.send(AppEvent.SectionOpened(SettingsSection.DEVICES)); viewModel.navigate(Command.DEVICES, null) }
        binding.clSectionSupport.setOnClickListener { viewModel.navigate(Command.SUPPORT, null) }

        // Both version lines are built from literal values formatted into string resource
        // templates.
        binding.tvSettingsVersionSemVer.text = getString(R.string.settings_about_version_semver, "3.0.0")
        binding.tvSettingsVersionIncremental.text = getString(R.string.settings_about_version_incremental, 82)

        binding.clSectionDebugMode.setOnClickListener { viewModel.navigate(Command.DEBUG, null) }
        // A tap (not the state's own updates) switches an enhancer.
        binding.switchSectionEnhancerWeb.setOnClickListener { viewModel.toggleEnhancer(Enhancer.ClearWeb, binding.switchSectionEnhancerWeb.isChecked) }
        // The switch toggles itself before its click listener runs, so isChecked already holds the
        // new value the user asked for.
        binding.switchSectionEnhancerShield.setOnClickListener { viewModel.toggleEnhancer(Enhancer.ClearShield, binding.switchSectionEnhancerShield.isChecked) }
        // While the enhancers are locked their switches are disabled: the lock opens the paywall.
        binding.ivSectionEnhancerLockWeb.setOnClickListener(GiftOrEnhancersClickListener(this, 1))
        binding.ivSectionEnhancerLockShield.setOnClickListener(GiftLayoutOrEnhancersClickListener(this, 1))
    }
}
