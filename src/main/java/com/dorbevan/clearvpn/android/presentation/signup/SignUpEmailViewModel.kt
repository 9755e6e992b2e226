/*
 * Drives the email sign-up screen through two LiveData values: the email field's look and the
 * whole-screen state. onEnter reads the navigation args into isModal, isForDiia and caller and
 * resets both states. The screen's calls then start asynchronous work through the injected use
 * cases. Each subscription is added to the view model's disposables. The sign-in calls post
 * LoadingState first and on completion either navigate to a Destination or post another state.
 * Failures reach onSignInError, either directly or through handler objects given this view model.
 * onSignInError maps exception types to ErrorState subclasses, which carry the string resources
 * and button action the screen shows.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import app.signup.actions.EmailSignUpErrorHandler
import app.signup.actions.OpenScreenAction
import app.signup.actions.SignUpAltErrorHandler
import app.signup.actions.SignUpCompleteHandler
import app.signup.actions.SignUpErrorHandler
import app.signup.actions.SignUpRefreshAction
import app.signup.actions.SignUpContinueHandler
import app.analytics.AppEvent
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import app.connection.AccountActionUseCase2
import app.connection.AccountExecuteUseCase
import app.connection.AccountFetchUseCase
import app.connection.AccountFetchUseCase2
import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.connection.LoginValidators
import app.connection.ProfileFetchUseCase
import app.connection.ProfileSettingsValue
import app.connection.ProfileToggleHolder
import app.connection.ProfileToggleUseCase
import app.connection.ProtocolRouteAction
import app.core.EventRelay
import app.model.CheckUserFlowRequest
import app.model.OauthProvider
import app.model.OauthSignRequest
import app.model.ProtectionState
import app.model.RequestOneTimeCodeRequest
import app.model.SecurityResult as SignInTarget
import app.model.WebOauthSignRequest as StartWebSignInRequest
import androidx.navigation.NavArgs
import app.navigation.ProductsNewFragmentArgs
import app.support.ButtonStyle
import app.support.actionUrlBundle
import app.support.supportTagsBundle
import app.usecase.DisposableUtils
import app.usecase.execute
import app.usecase.loadWithDefaults
import app.usecase.subscribeWithDefaults
import app.vpn.CacheStateException as AccountDeletedException
import app.vpn.ServiceStateException as DeviceLimitException
import app.vpn.ServiceStateException2 as NoNetworkException
import app.glue.track

class SignUpEmailViewModel(
    val oauthSignInUseCase: AccountExecuteUseCase,
    private val upgradeGuestUseCase: AccountFetchUseCase,
    private val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    val prepareProfileUrlUseCase: ProtocolRouteAction,
    private val startWebSignInUseCase: AccountFetchUseCase2,
    private val checkUserFlowUseCase: CheckoutUseCase,
    private val prepareSupportTagsUseCase: ProfileFetchUseCase,
    private val validateInputUseCase: LoginValidators,
    private val syncProfileUseCase: ProfileToggleUseCase,
    private val checkProfileUseCase: ProfileSettingsValue,
    private val setDiiaRequestedByGuestUseCase: ProfileToggleHolder,
    private val requestOneTimeCodeUseCase: AccountActionUseCase2,
    val analyticsPipe: EventRelay
) : BaseViewModel<SignUpEmailFragment.Destination, Unit, NavArgs>() {

    /**
     * Set from the navigation args in onEnter, exposed as showCloseButton, and forwarded to the
     * code screen's args and to the web sign-in request.
     */
    var isModal: Boolean = false

    /**
     * Set in onEnter. When true, onCloseClicked also sets the Diia flag, and the value is
     * forwarded to SignUpCodeFragmentArgs.
     */
    var isForDiia: Boolean = false

    /**
     * Taken from the args in onEnter. When it is null, onEnter reports "onboarding" to analytics
     * instead.
     */
    var caller: String? = null

    /**
     * Within this class it is only written in onCleared, where it is set to false.
     */
    var isListening = false

    /** The analytics relay under the name the sign-in callbacks use. */
    val analytics get() = analyticsPipe

    /** The flag the screen keeps across its view's recreation: the keyboard was open. */
    var keyboardWasOpened = false

    /** Back and close from the screen, and the system VPN settings (always-on error). */
    fun handleAction(action: SignUpEmailFragment.Destination, args: android.os.Bundle?) = navigate(action, args)

    /**
     * Same as handleAction but navigates without a bundle.
     */
    fun sendAction(action: SignUpEmailFragment.Destination) = navigate(action)

    /** The names the screen's own listeners use for the same calls. */
    val showCloseButton get() = isModal

    /**
     * Another name for navigate, used by the screen's listeners.
     */
    fun dispatchCommand(command: SignUpEmailFragment.Destination) = navigate(command)

    /**
     * Delegates to submitEmail, so validation and the one-time code request both happen there.
     */
    fun updateOutcomeAndCreateAuthRequest(emailInput: String) = submitEmail(emailInput)

    /**
     * Delegates to onSignInError, which picks the error state from the exception type.
     */
    fun updateOutcome(error: Throwable) = onSignInError(error)

    /** An edit of the address takes its error look away (both flags are cleared by the screen). */
    fun setLayoutErrorState(newLayoutErrorState: Boolean, newLayoutWarningState: Boolean) {
        // Resets only when a state has already been delivered, so a clear before onEnter's post
        // lands leaves the value null. InputState() is the default Outlined look.
        if (!newLayoutErrorState && !newLayoutWarningState && inputState.value != null) inputState.postValue(InputState())
    }

    /**
     * A Google account was picked: a guest's account is linked to it, anyone else is signed in
     * with it (SignUpContinueHandler, after the profile tells which).
     */
    fun signInNewToken(request: OauthSignRequest) {
        DisposableUtils.addTo(disposables, checkProfileUseCase.subscribeWithDefaults(SignUpContinueHandler(request, this), SignUpErrorHandler(this)))
    }

    /** Opens the web sign-in of Apple or Setapp. */
    fun signInWithWeb(provider: OauthProvider) = signInWithWeb(SignInTarget.Auth, provider)

    /**
     * Email field look: Outlined by default and after an address that matches the pattern, Filled
     * after one that does not.
     */
    val inputState: MutableLiveData<InputState?> = MutableLiveData()

    /**
     * Posted with postValue, so the asynchronous callbacks may set it off the main thread. Several
     * posts made before delivery reach observers only as the last one.
     */
    val screenState: MutableLiveData<ScreenState> = MutableLiveData()

    override fun onEnter(arguments: NavArgs?) {
        // A null argument leaves caller null and both flags false.
        val args = arguments as SignUpEmailFragmentArgs?
        caller = args?.caller
        isModal = args?.isModal ?: false
        isForDiia = args?.isForDiia ?: false
        // Both states are reset on every entry, so an earlier error or loading look does not carry
        // over.
        inputState.postValue(InputState())
        screenState.postValue(ScreenState.IdleState)

        analyticsPipe.send(AppEvent.TooltipShown(caller ?: "onboarding"))
    }

    fun startUserFlow() {
        // Runs the user-flow check with a refresh and passes only a success callback. Each result
        // first posts DismissedState and then picks a destination.
        DisposableUtils.addTo(disposables,
            checkUserFlowUseCase.execute(CheckUserFlowRequest(needsRefresh = true),
                onSuccess = { state ->
                    screenState.postValue(ScreenState.DismissedState)
                    when (state) {
                        ProtectionState.Paused -> navigate(SignUpEmailFragment.Destination.PERMISSION)
                        ProtectionState.Connected -> navigate(SignUpEmailFragment.Destination.ONBOARDING)
                        is ProtectionState.Failure -> {
                            // The paywall opens in onboarding mode through its args bundle.
                            val args = ProductsNewFragmentArgs(isOnboarding = true).toBundle()
                            navigate(SignUpEmailFragment.Destination.PAYWALL, args)
                        }
                        ProtectionState.Connecting -> {
                            // MAIN is opened only from inside the deep-link callback, so this
                            // navigation happens whenever handleDeepLink invokes it.
                            checkDeepLinkFacadeUseCase.handleDeepLink(false) {
                                navigate(SignUpEmailFragment.Destination.MAIN)
                            }
                        }
                        // Signed out or with a link pending: nothing to open from here.
                        else -> Unit
                    }
                })
        )
    }

    fun onCloseClicked() {
        // The Diia flag is set only when the screen was opened for Diia, while the profile toggle
        // is enabled on every close, both before CLOSE is sent.
        if (isForDiia) setDiiaRequestedByGuestUseCase.setEnabled(true)
        syncProfileUseCase.setProfileEnabled(true)
        navigate(SignUpEmailFragment.Destination.CLOSE)
    }

    fun loadSupportTags() {
        // Navigation to SUPPORT waits for the tags to load, then passes them as a bundle.
        DisposableUtils.addTo(disposables,
            prepareSupportTagsUseCase.loadWithDefaults(
                onTagsLoaded = { tags ->
                    navigate(SignUpEmailFragment.Destination.SUPPORT, tags.supportTagsBundle())
                }
            )
        )
    }

    fun onSignInError(
        error: Throwable
    ) {
        // Example: a NoNetworkException gives NetworkError, which has no button. A
        // DeviceLimitException gives DeviceLimitError, whose button runs OpenScreenAction. Any
        // exception type not listed falls to GenericError.
        val state = when(error) {
            is NoNetworkException -> ScreenState.ErrorState.NetworkError
            is DeviceLimitException -> {
                ScreenState.ErrorState.DeviceLimitError(OpenScreenAction(this))
            }
            is AccountDeletedException -> {
                ScreenState.ErrorState.AccountDeletedError(SignUpRefreshAction(this))
            }
            else -> ScreenState.ErrorState.GenericError
        }
        screenState.postValue(state)
    }

    fun signInWithOauth(request: OauthSignRequest) {
        // Loading is shown while the request runs. The success handler receives this view model
        // and the request, and the error handler receives the view model, so either can continue
        // from here.
        screenState.postValue(ScreenState.LoadingState)

        DisposableUtils.addTo(disposables, oauthSignInUseCase.subscribeWithDefaults(
            request,
            onSuccess = SignUpCompleteHandler(this, request),
            onError = EmailSignUpErrorHandler(this)
        ))
    }

    fun submitEmail(emailInput: String) {
        // Example: an input matching the validator's email pattern gives Outlined and continues.
        // An input like "abc" gives Filled, which is posted and ends the call before any request
        // is made.
        val emailState = if (validateInputUseCase.emailValidationStrategy
                .pattern.matcher(emailInput)
                .matches()) {
            ButtonStyle.Outlined
        } else {
            ButtonStyle.Filled
        }
        inputState.postValue(InputState(emailState = emailState))
        // Stop here when the address doesn't match the email pattern
        if (emailState == ButtonStyle.Filled) return
        // Outlined equals the default InputState, so this post restates the valid look.
        inputState.postValue(InputState())


        // Reached only for a valid address. On success the screen returns to Idle, and the code
        // screen receives the address together with isModal, isForDiia and caller.
        screenState.postValue(ScreenState.LoadingState)
        DisposableUtils.addTo(disposables,
            requestOneTimeCodeUseCase.subscribeWithDefaults(
                RequestOneTimeCodeRequest(emailInput),
                onSuccess = {
                    screenState.postValue(ScreenState.IdleState)
                    val args = SignUpCodeFragmentArgs(emailInput, isModal, isForDiia, false, caller)
                    navigate(SignUpEmailFragment.Destination.SIGN_UP_CODE, args.toBundle())
                },
                onError = SignUpAltErrorHandler(this)
            )
        )

    }

    fun signInWithWeb(target: SignInTarget, provider: OauthProvider) {
        screenState.postValue(ScreenState.LoadingState)
        // An Upgrade target maps to Mode.Upgrade; every other target, including Auth from the
        // one-argument overload, maps to Mode.Enable. The returned URL is opened as SIGN_IN_WEB
        // after DismissedState is posted.
        DisposableUtils.addTo(disposables, startWebSignInUseCase.execute(
            app.model.ResolveSkuRequest(if (target == SignInTarget.Upgrade) app.model.ResolveSkuRequest.Mode.Upgrade else app.model.ResolveSkuRequest.Mode.Enable, provider, isModal, caller),
            { url ->
                screenState.postValue(ScreenState.DismissedState)
                navigate(SignUpEmailFragment.Destination.SIGN_IN_WEB, url.actionUrlBundle())
            },
            SignUpErrorHandler(this)
        ))
    }

    override fun onCleared() {
        // The flag is cleared before the base class's cleanup runs.
        isListening = false
        super.onCleared()
    }

    /**
     * The Outlined default is the valid look; submitEmail posts Filled for an address that fails
     * the pattern.
     */
    data class InputState(val emailState: ButtonStyle = ButtonStyle.Outlined)

    /**
     * States the screen observes through screenState; the ErrorState subtypes add the text and
     * button data.
     */
    sealed class ScreenState {
        object IdleState : ScreenState()
        object LoadingState : ScreenState()
        object DismissedState : ScreenState()
        /**
         * action is what the error's button runs, and is EmptyAction for NetworkError and
         * GenericError. Title and action text return 0 where an error has no such string.
         */
        sealed class ErrorState(val action: () -> Unit) : ScreenState() {

            @StringRes abstract fun getMessageRes(): Int
            @StringRes abstract fun getTitleRes(): Int
            @StringRes abstract fun getActionTextRes(): Int
            abstract fun hasAction(): Boolean
            abstract fun isDismissible(): Boolean

            /**
             * Posted for NoNetworkException: a message only, with no title or button, and not
             * dismissible.
             */
            object NetworkError : ErrorState(EmptyAction) {
                @StringRes
                override fun getMessageRes(): Int = R.string.no_network_error_msg

                @StringRes
                override fun getTitleRes(): Int = 0

                @StringRes
                override fun getActionTextRes(): Int = 0

                override fun hasAction(): Boolean = false
                override fun isDismissible(): Boolean = false
            }

            /**
             * Fallback for any exception onSignInError does not match; it has the same shape as
             * NetworkError with a generic message.
             */
            object GenericError : ErrorState(EmptyAction) {
                @StringRes
                override fun getMessageRes(): Int = R.string.generic_error_msg

                @StringRes
                override fun getTitleRes(): Int = 0

                @StringRes
                override fun getActionTextRes(): Int = 0

                override fun hasAction(): Boolean = false
                override fun isDismissible(): Boolean = false
            }

            /**
             * onSignInError builds this for DeviceLimitException, with OpenScreenAction as its
             * button action; it is dismissible.
             */
            class DeviceLimitError(action: () -> Unit) : ErrorState(action) {
                @StringRes
                override fun getMessageRes(): Int = R.string.sign_in_error_msg_device_limit

                @StringRes
                override fun getTitleRes(): Int = 0

                @StringRes
                override fun getActionTextRes(): Int = R.string.sign_in_error_action_device_limit

                /**
                 * An action text is supplied here and hasAction() returns true, so the button
                 * shows and runs the OpenScreenAction passed in.
                 */
                override fun hasAction(): Boolean = true
                override fun isDismissible(): Boolean = true
            }

            /**
             * Has a message and button text for the always-on case; its action comes from whoever
             * constructs it.
             */
            class AlwaysOnError(action: () -> Unit) : ErrorState(action) {
                @StringRes
                override fun getMessageRes(): Int = R.string.sign_in_error_msg_always_on

                @StringRes
                override fun getTitleRes(): Int = 0

                @StringRes
                override fun getActionTextRes(): Int = R.string.sign_in_error_action_always_on

                override fun hasAction(): Boolean = true
                override fun isDismissible(): Boolean = true
            }

            /**
             * onSignInError builds this for AccountDeletedException, with SignUpRefreshAction as
             * the button action.
             */
            class AccountDeletedError(action: () -> Unit) : ErrorState(action) {
                @StringRes
                override fun getMessageRes(): Int = R.string.sign_in_error_msg_acc_deleted

                @StringRes
                override fun getTitleRes(): Int = 0

                @StringRes
                override fun getActionTextRes(): Int = R.string.sign_in_error_action_acc_deleted

                override fun hasAction(): Boolean = true
                override fun isDismissible(): Boolean = true
            }

            /**
             * The only error here with a title. OnSignInErrorHandler builds it with
             * EmailSignUpCloseAction when a guest upgrade meets a ConnectionStateException.
             */
            class PremiumGuestExistsError(action: () -> Unit) : ErrorState(action) {
                @StringRes
                override fun getMessageRes(): Int = R.string.sign_up_error_msg_premium_guest_exists

                @StringRes
                override fun getTitleRes(): Int = R.string.sign_up_error_title_premium_guest_exists

                @StringRes
                override fun getActionTextRes(): Int = R.string.sign_up_error_action_premium_guest_exists

                override fun hasAction(): Boolean = false
                override fun isDismissible(): Boolean = true
            }
        }
    }

}
