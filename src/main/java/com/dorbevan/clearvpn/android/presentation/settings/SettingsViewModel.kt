/*
 * Drives the settings screen. onEnter reads utm values from the nav args, posts Loading, seeds
 * screenState with a default State and subscribes to streams for app mode, current shortcut,
 * enhancers and profile. The shortcut stream copies its value into screenState directly; the other
 * streams hand each emission to a handler object built with this view model, and the profile
 * stream also posts Idle. User actions send analytics events, run use cases whose subscriptions
 * are added to disposables, and answer by navigating or posting a ViewState, with failures mapped
 * by handleError. Most actions return early while screenState is null, so onEnter has to run
 * first.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import app.account.PersonalInfo
import app.account.ProfileModel
import app.account.ResultStateUpdater
import app.account.SettingsErrorNotifier
import app.account.SettingsErrorReporter
import app.account.SettingsFragmentArgs
import app.account.UnitFunctionWrapper
import app.analytics.AppEvent
import app.analytics.SettingsSection as AppSection
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.navigation.ProductsNewFragmentArgs
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import app.core.EventRelay
import app.vpn.ServiceStateException2
import app.vpn.TunnelStateException
import app.usecase.addTo
import app.usecase.execute
import app.usecase.executeWith
import app.usecase.subscribeForResult
import app.usecase.subscribeWithDefaults
import app.model.ApiConfig
import app.model.ProtectionFeature as EnhancerType
import app.model.LogOutRequest
import app.model.NavigationTarget
import app.model.ProtectionState2
import app.model.ShortcutSource
import app.model.ToggleEnhancerRequest
import app.model.VpnState
import app.model.toSummary
import app.support.routeViaWebHandler
import app.connection.AccountActionUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountSource
import app.connection.BillingAccountUseCase
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.DeviceStateStream
import app.connection.EnhancerStateUseCase
import app.connection.MarketingParamsUseCase
import app.connection.ProfileHolder
import app.connection.ProfileSetUseCase
import app.connection.ProfileToggleHolder
import app.connection.ProfileToggleUseCase
import app.connection.PromoFlow
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutParamsUseCase
import app.connection.postDelayedApply
import com.dorbevan.clearvpn.android.presentation.settings.WelcomeScreenAction as LogOutCompleteAction

/**
 * The base class is typed by the fragment's commands, this ViewState and the nav args that onEnter
 * casts.
 */
class SettingsViewModel(
    private val subscribeProfileUseCase: DeviceStateStream,
    private val logOutUseCase: AccountRemoveUseCase,
    internal val confirmEmailUseCase: AccountSource,
    optInAnalyticsUseCase: ProfileSetUseCase,
    private val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    private val manageSubscriptionUseCase: AccountActionUseCase,
    private val renewSubscriptionUseCase: BillingAccountUseCase,
    private val checkPaywallFlowUseCase: BillingStateUseCase,
    private val subscribeAppModeUseCase: PromoFlow,
    val syncProfileUseCase: ProfileToggleUseCase,
    internal val getDiiaRequestedByGuestUseCase: ProfileHolder,
    internal val setDiiaRequestedByGuestUseCase: ProfileToggleHolder,
    private val subscribeEnhancerUseCase: EnhancerStateUseCase,
    private val toggleEnhancerUseCase: ShortcutParamsUseCase,
    private val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    private val connectShortcutUseCase: ShortcutParamsUpdater,
    val analyticsPipe: EventRelay,
) : BaseViewModel<SettingsFragment.Command, SettingsViewModel.ViewState, androidx.navigation.NavArgs>() {

    /**
     * Emits through refresh; onEnter subscribes to it with a debounce, so repeated emissions lead
     * to one profile sync.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<Unit>()

    /**
     * Main-thread handler that toggleEnhancer uses for delayed shortcut reapplies; onCleared
     * empties its queue.
     */
    internal val handler = Handler(Looper.getMainLooper())

    // The screen asks for a profile sync on every resume.
    val refresh get() = actionSubject
    // The section click listeners send their commands through handleAction.
    fun handleAction(command: SettingsFragment.Command, args: android.os.Bundle?) = navigate(command, args)

    /**
     * Combined screen data, null until onEnter sets it; each stream update replaces it with a
     * copy.
     */
    val screenState = MutableLiveData<State>()
    /**
     * The utm values come from the nav args in onEnter and stay null when there are no args;
     * openPaywall passes them on.
     */
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmCampaign: String? = null


    override fun onEnter(args: androidx.navigation.NavArgs?) {
        // Casts to nullable SettingsFragmentArgs, so null args leave all three utm values null,
        // and non-null args of any other type throw ClassCastException.
        val settingsFragmentArgs = args as SettingsFragmentArgs?
        utmSource = settingsFragmentArgs?.utmSource
        utmMedium = settingsFragmentArgs?.utmMedium
        utmCampaign = settingsFragmentArgs?.utmCampaign
        // postValue hands Loading to the main thread later, while screenState below is set at once
        // with setValue, which needs the main thread.
        state.postValue(ViewState.Loading)
        // A fresh State must be set before the streams below, because each update copies the
        // current value and skips if it is null.
        screenState.value = State()
        // debounce waits for ACTION_DEBOUNCE_TIME of quiet before syncing. For example, emissions
        // at 0 ms and 1000 ms give one sync at about 5000 ms.
        disposables.addTo(
            actionSubject.debounce(ACTION_DEBOUNCE_TIME, java.util.concurrent.TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { syncProfile() }
        )
        // A new AppModeHandler is built for each emitted mode.
        disposables.addTo(
            subscribeAppModeUseCase.execute { appMode ->
                AppModeHandler(this@SettingsViewModel)(appMode)
            }
        )
        // Only shortcut is replaced and the other fields are kept; toggleEnhancer later reads the
        // shortcut from here.
        disposables.addTo(
            subscribeCurrentShortcutUseCase.execute { shortcut ->
                screenState.value?.let { screenState.value = it.copy(shortcut = shortcut) }
            }
        )
        disposables.addTo(
            subscribeEnhancerUseCase.execute { enhancers ->
                ResultStateUpdater(this@SettingsViewModel)(enhancers)
            }
        )
        disposables.addTo(
            subscribeProfileUseCase.execute { profileModel ->
                ProfileUpdateHandler(this@SettingsViewModel)(profileModel)
                // The profile ends the loading that onEnter posted (the overlay covers the screen).
                state.postValue(ViewState.Idle)
            }
        )
    }

    override fun onCleared() {
        // The null token removes every pending callback and message, so no delayed reapply posted
        // by toggleEnhancer runs after clearing.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun openDiia() {
        analyticsPipe.send(AppEvent.SectionOpened(AppSection.DIIA))
        // The analytics event is sent even when screenState is null, and then nothing else
        // happens.
        val screenState = screenState.value ?: return
        // Guests go to the modal email sign-up with isForDiia set; any other personal info goes
        // straight to DIIA with no args.
        if (screenState.profileModel.personalInfo is PersonalInfo.GuestInfo) {
            navigate(
                SettingsFragment.Destination.AUTH,
                SignUpEmailFragmentArgs(
                    isModal = true,
                    isForDiia = true,
                    caller = "settings",
                ).toBundle()
            )
        } else {
            navigate(
                SettingsFragment.Destination.DIIA,
                null
            )
        }
    }

    /**
     * Runs the sync use case with false as its parameter and ignores the result; it is called only
     * from the debounced actionSubject subscription.
     */
    private fun syncProfile() {
        disposables.addTo(
            syncProfileUseCase.subscribeWithDefaults(false, onSuccess = {})
        )
    }

    fun logOut() {
        // Dropped is sent before the request. On success, a WelcomeScreenAction (imported as
        // LogOutCompleteAction) built with this view model runs through UnitFunctionWrapper.
        analyticsPipe.send(AppEvent.Dropped)
        disposables.addTo(
            logOutUseCase.subscribeWithDefaults(LogOutRequest(),
                onSuccess = UnitFunctionWrapper(LogOutCompleteAction(this)))
        )
    }

    fun confirmEmail(context: Context) {
        // Returns before any analytics event while screenState is null.
        val profileModel = screenState.value?.profileModel ?: return
        analyticsPipe.send(AppEvent.ManageSubscriptionOpened)
        // Runs the manage-subscription use case with the profile's plan info. Success goes to
        // SubscriptionStatusHandler with the context, and errors go to SettingsErrorReporter.
        disposables.addTo(
            manageSubscriptionUseCase.executeWith(
                planInfo = profileModel.planInfo,
                onSuccess = SubscriptionStatusHandler(this, context),
                onError = SettingsErrorReporter(this)
            )
        )
    }

    fun renewSubscription(context: Context) {
        val state = screenState.value ?: return
        // The local val state shadows the inherited LiveData, so this.state is needed to post Idle
        // before the request.
        this.state.postValue(ViewState.Idle)
        // Errors go to SettingsErrorNotifier here, while confirmEmail uses SettingsErrorReporter;
        // success goes to SubscriptionStatusAltHandler with the context.
        disposables.addTo(
            renewSubscriptionUseCase.executeWith(
                planInfo = state.profileModel.planInfo,
                onSuccess = SubscriptionStatusAltHandler(this, context),
                onError = SettingsErrorNotifier(this)
            )
        )
    }

    fun toggleEnhancer(type: EnhancerType, enabled: Boolean) {
        // Each enhancer type sends its own analytics event with the new enabled value and source
        // "settings"; the toggle request then runs for both types.
        when (type) {
            EnhancerType.ClearWeb -> {
                analyticsPipe.send(AppEvent.Expanded(enabled, "settings"))
            }

            EnhancerType.ClearShield -> {
                analyticsPipe.send(
                    AppEvent.VisibilityChanged(
                        enabled,
                        "settings"
                    )
                )
            }
        }
        // After a successful toggle, the current shortcut summary is reapplied through the main
        // handler. A null summary or one in the Streaming group is skipped.
        disposables.addTo(
            toggleEnhancerUseCase.subscribeWithDefaults(
                params = ToggleEnhancerRequest(type, enabled),
                onSuccess = {
                    val shortcut = screenState.value?.shortcut?.toSummary()
                    if (shortcut != null && shortcut.groupType != ShortcutSource.Streaming) {
                        connectShortcutUseCase.postDelayedApply(handler, shortcut)
                    }
                }
            )
        )
    }

    fun openPaywall(context: Context, caller: String) {
        // The use case picks a target. DefaultTarget opens in-app billing, WebTarget opens a URL
        // after an analytics event, and NoTarget is ignored.
        disposables.addTo(
            checkPaywallFlowUseCase.subscribeForResult(
                onSuccess = { target ->
                    when (target) {
                        // utm values go to the billing args in the order source, medium, campaign,
                        // after the caller.
                        NavigationTarget.DefaultTarget -> {
                            navigate(
                                SettingsFragment.Destination.BILLING,
                                ProductsNewFragmentArgs(
                                    caller,
                                    utmSource,
                                    utmMedium,
                                    utmCampaign,
                                ).toBundle()
                            )
                        }

                        is NavigationTarget.WebTarget -> {
                            // orEmpty turns each null utm value into an empty string for the
                            // event, and "external_paywall" marks the web variant.
                            analyticsPipe.send(
                                AppEvent.PaywallShown(
                                    caller,
                                    "external_paywall",
                                    utmSource.orEmpty(),
                                    utmMedium.orEmpty(),
                                    utmCampaign.orEmpty(),
                                )
                            )
                            // routeViaWebHandler gets the target URL, an EnhancerBillingWebAction
                            // and a webAction lambda, and both of these navigate to BILLING_WEB
                            // with the bundle they receive.
                            context.routeViaWebHandler(
                                target.url,
                                EnhancerBillingWebAction(this),
                                webAction = { bundle ->
                                    navigate(
                                        SettingsFragment.Destination.BILLING_WEB,
                                        bundle
                                    )
                                })
                        }

                        NavigationTarget.NoTarget -> {
                            // do nothing
                        }
                    }
                }
            )
        )
    }

    /**
     * Snapshot of the screen data, updated only through copy. The defaults are an empty
     * ProfileModel, UserConfig mode, UnavailableState enhancers and an Inactive shortcut.
     */
    data class State(
        val profileModel: ProfileModel = ProfileModel(),
        val appMode: ApiConfig = ApiConfig.UserConfig(),
        val enhancers: ProtectionState2 = ProtectionState2.UnavailableState,
        val shortcut: VpnState = VpnState.Inactive,
    )

    /**
     * Values posted to the base state LiveData: loading, idle, errors and one-off messages.
     */
    sealed class ViewState {

        object Loading : ViewState()

        object Idle : ViewState()

        /**
         * Every error shown here passes a no-op retry action, returns icon 0 and is not
         * dismissible; only messageRes differs.
         */
        sealed class ErrorState(
            val retryAction: () -> Unit,
        ) : ViewState() {

            abstract val messageRes: Int

            abstract val iconRes: Int

            abstract val isDismissible: Boolean

            /**
             * handleError picks this for ServiceStateException2.
             */
            object NoNetworkError : ErrorState(NoNetworkError.NoNetworkErrorNoOp.instance) {

                override val messageRes: Int = R.string.no_network_error_msg

                override val iconRes: Int
                    get() = 0

                override val isDismissible: Boolean
                    get() = false

                class NoNetworkErrorNoOp : () -> Unit {

                    override fun invoke() {}

                    companion object {
                        val instance = NoNetworkErrorNoOp()

                    }
                }
            }

            /**
             * handleError falls back to this for any Throwable it does not map to another error.
             */
            object GenericError : ErrorState(GenericError.GenericErrorNoOp.instance) {

                override val messageRes: Int = R.string.generic_error_msg

                override val iconRes: Int
                    get() = 0

                override val isDismissible: Boolean
                    get() = false

                class GenericErrorNoOp : () -> Unit {

                    override fun invoke() {}

                    companion object {
                        val instance = GenericErrorNoOp()
                    }
                }
            }

            /**
             * handleError picks this for TunnelStateException.
             */
            object EmailNotFoundError : ErrorState(EmailNotFoundError.EmailNotFoundNoOp.instance) {

                override val messageRes: Int = R.string.settings_account_email_error_msg_not_found

                override val iconRes: Int
                    get() = 0

                override val isDismissible: Boolean
                    get() = false

                class EmailNotFoundNoOp : () -> Unit {

                    override fun invoke() {}

                    companion object {
                        val instance = EmailNotFoundNoOp()

                    }
                }
            }
        }

        sealed class Message : ViewState() {

            /**
             * Dismissible success message whose label is actionRes and whose action is supplied by
             * whoever creates it.
             */
            class ShowEmailSuccess(
                val action: () -> Unit,
            ) : Message() {

                val messageRes = R.string.settings_account_email_success_msg

                val actionRes = R.string.settings_account_email_success_action

                val dismissible = true
            }

            object ShowDiiaMessage : Message()

            object ShowBillingMessage : Message()
        }
    }

    /**
     * Maps a failure to an error state. Because it uses postValue, it can be called from any
     * thread, as the use case error handlers may do.
     */
    fun handleError(reason: Throwable) {
        state.postValue(
            when (reason) {
                is ServiceStateException2 -> ViewState.ErrorState.NoNetworkError
                is TunnelStateException -> ViewState.ErrorState.EmailNotFoundError
                else -> ViewState.ErrorState.GenericError
            }
        )
    }

    companion object {
        /**
         * Milliseconds of quiet on refresh before a profile sync runs.
         */
        private const val ACTION_DEBOUNCE_TIME = 4000L

    }
}
