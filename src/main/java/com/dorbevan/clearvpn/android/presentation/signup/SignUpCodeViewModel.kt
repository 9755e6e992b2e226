/*
 * Keeps the one-time code screen's state in LiveData the fragment observes, and runs verify,
 * resend, sign-in and user-flow steps through injected use cases. onEnter has to run first: it
 * copies the arguments, resets the event, screen and input states, and creates uiState and the
 * resend timer only if they are missing, so a new view keeps the countdown. submitCode checks the
 * code's form, marks it as verifying and hands the profile value to SignUpCodeSubmitAction.
 * Failures from any step end in showGenericError, which maps the exception type to an error state.
 * Every subscription goes into disposables.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.analytics.AppEvent
import app.auth.NetworkProfiler
import app.connection.AccountActionUseCase2
import app.connection.AccountFetchUseCase
import app.connection.AccountIdFlow
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.LoginValidators
import app.connection.OneTimeCodeSignInUseCase
import app.connection.ProfileFetchUseCase
import app.connection.ProfileSettingsValue
import app.connection.ProfileToggleHolder
import app.connection.ProfileToggleUseCase
import app.connection.ProtocolRouteAction
import app.core.EventRelay
import app.model.CheckUserFlowRequest
import app.model.LoginRequest
import app.model.RequestOneTimeCodeRequest
import app.model.VerifyOneTimeCodeRequest
import app.signup.actions.SignUpCodeErrorHandler
import app.signup.actions.SignUpCodeLoadAction
import app.signup.actions.SignUpCodeResendAction
import app.signup.actions.SignUpCodeRetryAction
import app.signup.actions.SignUpCodeSubmitAction
import app.support.ButtonStyle
import app.usecase.addTo
import app.usecase.subscribe
import app.usecase.subscribeWithDefaults
import app.vpn.CacheStateException
import app.vpn.ServiceStateException
import app.vpn.ServiceStateException2
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R

/**
 * The one-time code screen: the code sent to the email of the previous screen is entered here
 * (or arrives through a code link) and verified; a new code can be asked for once the resend
 * timer has run out. A guest's account is linked to the email, anyone else is signed in; the
 * user flow then picks the next screen, or the screen closes when it was opened over another.
 */
class SignUpCodeViewModel(
    private val requestOneTimeCodeUseCase: AccountActionUseCase2,
    validateUseCase: AccountFetchUseCase,
    validateTrialUseCase: ProfileSettingsValue,
    loginNavigation: CheckoutUseCase,
    loginValidator: LoginValidators,
    deviceTokenUseCase: ProtocolRouteAction,
    device: NetworkProfiler,
    purchaseHistoryUseCase: ProfileFetchUseCase,
    eventsRepository: EventRelay,
    purchaseBackendRepository: DeepLinkLauncher,
    purchaseUseCase: ProfileToggleUseCase,
    trialPurchaseUseCase: ProfileToggleHolder,
    eventsHandler: AccountIdFlow,
    private val signInUseCase: OneTimeCodeSignInUseCase
) : BaseViewModel<SignUpCodeFragment.Destination, SignUpCodeViewModel.Event, SignUpCodeFragmentArgs>() {

    /** Signs in with the code: links a guest's account to the email, or signs in to it. */
    val codeSubscriber = validateUseCase
    /**
     * submitCode subscribes to this source and passes its value to SignUpCodeSubmitAction.
     */
    private val checkProfileUseCase = validateTrialUseCase
    private val checkUserFlowUseCase = loginNavigation
    /**
     * Its oneTimeCodeValidationStrategy pattern decides which codes are sent at all.
     */
    private val validators = loginValidator

    /** The address of the devices page (device limit). */
    val loadUseCase = deviceTokenUseCase
    /**
     * Used only to tell an always-on VPN apart from a plain network error.
     */
    private val networkProfiler = device
    /**
     * Loaded only from the support button of the deleted-account error.
     */
    private val prepareSupportTagsUseCase = purchaseHistoryUseCase
    val analyticsPipe = eventsRepository

    /** Lets a pending deep link run before the main screen opens. */
    val permissionChecker = purchaseBackendRepository
    /**
     * Used only by onCloseClicked.
     */
    private val syncProfileUseCase = purchaseUseCase
    private val setDiiaRequestedByGuestUseCase = trialPurchaseUseCase
    /**
     * Emits codes arriving from links; onEnter subscribes it to submitCode.
     */
    private val codeFromLinkUseCase = eventsHandler

    /**
     * Empty until onEnter copies it; both the verify and the resend request use it.
     */
    var email: String = ""
    /**
     * Picks close over back in onBackClicked.
     */
    var isModal: Boolean = false
    var isForDiia: Boolean = false
    var fromSignIn: Boolean = false
    var caller: String? = null

    /** Loading and the errors shown over the screen. */
    val screenState = MutableLiveData<ScreenState>()

    /** A code that was not accepted: the field takes the given look. */
    val error = MutableLiveData<ErrorBanner>()

    /** The field's look; any edit puts it back to outlined. */
    val inputState = MutableLiveData<InputState>()

    /** What has been typed and whether it is being verified. */
    val uiState = MutableLiveData<UiState>()

    /** Whether a new code may be asked for yet. */
    val resendState = MutableLiveData<ResendState>()

    /**
     * Event, screen and input states are posted on every entry. uiState and resendState are set at
     * once and only when null, so typed status and a running countdown survive the fragment's view
     * being rebuilt.
     */
    override fun onEnter(args: SignUpCodeFragmentArgs?) {
        email = args?.prefilledEmail.orEmpty()
        isModal = args?.isModal ?: false
        isForDiia = args?.isForDiia ?: false
        fromSignIn = args?.fromSignIn ?: false
        caller = args?.caller
        state.postValue(Event.Idle)
        screenState.postValue(ScreenState.Idle)
        inputState.postValue(InputState(ButtonStyle.Outlined))
        if (uiState.value == null) uiState.value = UiState()
        // The previous screen has just sent a code: the next one may be asked for after the wait.
        if (resendState.value == null) resendState.value = ResendState(ResendTimerState.Running(resendDeadline()))
        // A code opened from the email's link while this screen shows is verified at once.
        disposables.addTo(codeFromLinkUseCase.subscribe({ code -> submitCode(code) }))
    }

    /**
     * A code of the expected form is verified: the profile tells whether a guest is signed in
     * (SignUpCodeSubmitAction); any other gives the field its error look.
     */
    fun submitCode(code: String) {
        // Surrounding whitespace is dropped, so the pattern check and the request use the same
        // text.
        val trimmed = code.trim()
        // matches() needs the whole trimmed code to fit the pattern, not just part of it.
        if (!validators.oneTimeCodeValidationStrategy.pattern.matcher(trimmed).matches()) {
            // Nothing is sent; the fragment turns the Filled banner into the error label and the
            // marked field.
            error.postValue(ErrorBanner(ButtonStyle.Filled))
            return
        }
        // copy keeps the other fields; a missing uiState is first replaced by the default one.
        uiState.value = (uiState.value ?: UiState()).copy(status = Status.Verifying, input = InputState.Typed(trimmed))
        val request = VerifyOneTimeCodeRequest(email, trimmed)
        // Success and failure each go through a handler; a failure reaches showGenericError by way
        // of onError.
        disposables.addTo(checkProfileUseCase.subscribeWithDefaults({ upgradeState ->
            SignUpCodeSubmitAction(this, request).invoke(upgradeState)
        }, { e -> onError(e) }))
    }

    /** Signs in with the code without linking a guest account first. */
    fun startWithSelection(request: VerifyOneTimeCodeRequest) {
        // Loading shows until one of the handlers reacts: success goes to SignUpCodeResendAction,
        // failure to GenericErrorHandler.
        screenState.postValue(ScreenState.Loading)
        disposables.addTo(
            signInUseCase.subscribeWithDefaults(
                request,
                SignUpCodeResendAction(this),
                GenericErrorHandler(this)
            )
        )
    }

    /**
     * The email belongs to an account already and the guest had no plan to carry over: the guest
     * is left and that account signed in to; the user flow shows the paywall when it has no plan.
     */
    fun openPaywall(request: VerifyOneTimeCodeRequest) = startWithSelection(request)

    /** Asks for a new code once the resend timer has run out; the timer then starts again. */
    fun reloadCode() {
        // A tap before the deadline returns silently, without a request or a state change.
        if (!canResend()) return
        state.postValue(Event.Ready)
        screenState.postValue(ScreenState.Loading)
        disposables.addTo(
            requestOneTimeCodeUseCase.subscribeWithDefaults(RequestOneTimeCodeRequest(email), {
                // On success the overlay clears and a new 60 s deadline starts; failures go to
                // SignUpCodeErrorHandler.
                screenState.postValue(ScreenState.Idle)
                resendState.postValue(ResendState(ResendTimerState.Running(resendDeadline())))
            }, SignUpCodeErrorHandler(this))
        )
    }

    /** True once the last code was sent long enough ago. */
    fun canResend(now: Long = SystemClock.elapsedRealtime()): Boolean {
        // Missing state, Idle, or Running with a deadline already passed all allow a resend. With
        // deadline 1_060_000, now 1_059_999 gives false and 1_060_000 gives true.
        val timer = resendState.value?.timerState
        return timer !is ResendTimerState.Running || timer.deadline <= now
    }

    fun onError(error: Throwable) = showGenericError(error)

    /**
     * No network (or another app's always-on VPN blocking it), the device limit and a deleted
     * account get their own errors, each with its way out; anything else the generic one.
     */
    fun showGenericError(error: Throwable) {
        // A screen that was verifying goes back to Running; nothing is created when uiState is
        // still null.
        uiState.value?.let { uiState.postValue(it.copy(status = Status.Running)) }
        // The when takes the first branch that matches, so the order of the type checks decides
        // for an exception that fits more than one.
        screenState.postValue(
            when (error) {
                is ServiceStateException2 ->
                    if (networkProfiler.isAlwaysOnVpn()) ScreenState.Error.AlwaysOnError { navigate(SignUpCodeFragment.Destination.VPN_SETTINGS) }
                    else ScreenState.Error.NetworkError
                is ServiceStateException -> ScreenState.Error.DeviceLimitError(SignUpCodeLoadAction(this))
                is CacheStateException -> ScreenState.Error.AccountDeletedError(SignUpCodeRetryAction(this)) { loadSupportTags() }
                else -> ScreenState.Error.GenericError
            }
        )
    }

    /**
     * The result goes to NavigateToSupportHandler.
     */
    fun loadSupportTags() {
        disposables.addTo(prepareSupportTagsUseCase.subscribeWithDefaults(NavigateToSupportHandler(this)))
    }

    /** Back on the first screen of the flow, or closed when it was opened over another screen. */
    fun onBackClicked() = if (isModal) onCloseClicked() else navigate(SignUpCodeFragment.Destination.BACK)

    /**
     * Before closing, the guest request is enabled only when the arguments asked for it, and the
     * profile toggle is always enabled.
     */
    fun onCloseClicked() {
        if (isForDiia) setDiiaRequestedByGuestUseCase.setEnabled(true)
        syncProfileUseCase.setProfileEnabled(true)
        navigate(SignUpCodeFragment.Destination.CLOSE)
    }

    /** After signing in: the user flow picks the next screen (SignUpResultHandler). */
    fun startUserFlow() {
        // needsRefresh asks for fresh data before choosing; the choice goes to SignUpResultHandler
        // and failures go to onError.
        disposables.addTo(checkUserFlowUseCase.execute(CheckUserFlowRequest(needsRefresh = true), SignUpResultHandler(this), { e -> onError(e) }))
    }

    /**
     * elapsedRealtime keeps counting in deep sleep and ignores changes to the wall clock, and it
     * is the clock Chronometer.base uses.
     */
    private fun resendDeadline() = SystemClock.elapsedRealtime() + RESEND_DELAY_MS

    /** What the screen shows besides loading and errors. */
    sealed class Event {
        /**
         * Posted on every onEnter.
         */
        object Idle : Event()

        /** A new code may be entered. */
        object Ready : Event()

        /**
         * The action runs from the dialog's confirm button, before the back navigation.
         */
        sealed class Dialog(val action: () -> Unit) : Event() {
            /** The email's account exists and the guest's plan would be lost: go back to change it? */
            class BackConfirm(action: () -> Unit) : Dialog(action)
        }
    }

    sealed class ScreenState {
        object Idle : ScreenState()
        object Loading : ScreenState()

        /** The action runs from the error's button; the second one, when there is one, from its other button. */
        sealed class Error(val action: () -> Unit, val secondaryAction: () -> Unit = {}) : ScreenState() {
            // A text of 0 means no such button; the fragment checks for nonzero before adding one.
            @StringRes open val messageRes: Int = R.string.generic_error_msg
            @StringRes open val actionTextRes: Int = 0
            @StringRes open val secondaryActionTextRes: Int = 0

            // No action and no button, only the message.
            object NetworkError : Error({}) {
                override val messageRes = R.string.no_network_error_msg
            }

            // The default message and no button.
            object GenericError : Error({})

            // The action comes from SignUpCodeLoadAction.
            class DeviceLimitError(action: () -> Unit) : Error(action) {
                override val messageRes = R.string.sign_in_error_msg_device_limit
                override val actionTextRes = R.string.sign_in_error_action_device_limit
            }

            /** Sign up again (a new code for the email), or ask support. */
            class AccountDeletedError(action: () -> Unit, support: () -> Unit) : Error(action, support) {
                override val messageRes = R.string.sign_in_error_msg_acc_deleted
                override val actionTextRes = R.string.sign_in_error_action_acc_deleted
                override val secondaryActionTextRes = R.string.sign_up_code_action_support
            }

            // The action opens the VPN settings.
            class AlwaysOnError(action: () -> Unit) : Error(action) {
                override val messageRes = R.string.sign_in_error_msg_always_on
                override val actionTextRes = R.string.sign_in_error_action_always_on
            }
        }
    }

    /**
     * The fragment compares its style with Filled to decide whether to mark the field.
     */
    class ErrorBanner internal constructor(internal val style: ButtonStyle)

    /**
     * A Typed input always carries the outlined style.
     */
    open class InputState internal constructor(internal val style: ButtonStyle) {
        class Typed(val text: String) : InputState(ButtonStyle.Outlined)
    }

    /**
     * Verifying is set by submitCode; showGenericError sets it back to Running.
     */
    enum class Status { Running, Verifying }

    /**
     * The defaults are Running with nothing typed.
     */
    data class UiState(val status: Status = Status.Running, val input: InputState? = null)

    sealed class ResendTimerState {
        object Idle : ResendTimerState()

        /** A new code may be asked for from deadline on (elapsedRealtime). */
        data class Running(val deadline: Long) : ResendTimerState()
    }

    /**
     * The default Idle timer allows a resend.
     */
    data class ResendState(val timerState: ResendTimerState = ResendTimerState.Idle)

    companion object {
        /**
         * Sixty seconds, in milliseconds, from one code to the next.
         */
        const val RESEND_DELAY_MS = 60_000L
    }
}
