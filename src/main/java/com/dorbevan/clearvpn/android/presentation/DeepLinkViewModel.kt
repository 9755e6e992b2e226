/*
 * Turns resolved deep links and app-wide account, network and billing streams into screen commands
 * and error states for MainActivity. A link string goes through resolveDeepLink, or arrives
 * through the link stream wired up in subscribe, and reaches onDeepLinkEvent. There it is logged
 * for campaign analytics and handed to routeDeepLink. That method maps the numeric kind code to a
 * DeepLinkKind and either starts a use case (purchase, sign-in, support tags, debug mode) or opens
 * the link through openDeepLinkOrDefer. Results come back as one-shot commands on commandLiveData
 * or as ViewState values on stateLiveData. Every subscription is collected in one
 * CompositeDisposable that is released in onCleared.
 */
package com.dorbevan.clearvpn.android.presentation

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AppEvent
import app.common.ViewEvent
import app.api.DeepLinkDelegate
import app.api.DeepLinkEvent
import app.api.DeepLinkKind
import app.api.DeepLinkResult2
import app.vpn.CacheStateException
import app.vpn.ServiceStateException
import app.vpn.ServiceStateException2
import app.core.EventRelay
import app.glue.RefreshAction as AccountDeletedLambda
import app.glue.ErrorLambdaB as AuthErrorLambda
import app.glue.ReturnUnitLambda as CompletableHandler
import app.glue.DeepLinkDispatcher
import app.glue.DeepLinkRunnable
import app.glue.ObserveStateAction as DeviceLimitRetryLambda
import app.glue.ErrorLambda
import app.glue.ExternalLinkEventLambda
import app.glue.MainActivityArgs
import app.glue.ReturnUnitLambdaB as NoInternetHandler
import app.glue.ResultHandlerLambda
import app.glue.AnalyticsLambda
import app.glue.OnlineStatusLambda
import app.glue.ShowPlacementLambda
import app.glue.ShowResultLambda
import app.api.DeepLinkResultHandler
import app.usecase.subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.glue.ReturnUnitLambdaC as WipeUserDataHandler
import app.model.ApiConfig
import app.model.AutoSignInRequest
import app.model.ProfileChange as ConnectionStatusListener
import app.model.DebugModeAccess
import app.model.LogOutRequest
import app.model.ProductSelector
import app.model.UpdateAppModeRequest
import app.model.WebOauthSignResponse
import androidx.navigation.NavController
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import app.usecase.execute
import app.usecase.executeCompletable
import app.usecase.executeObserving
import app.usecase.plusAssign
import app.usecase.subscribeCompletable
import app.usecase.subscribeWithDefaults
import app.support.supportTagsBundle
import app.connection.AccountHolder
import app.connection.AccountParamsAction
import app.connection.AccountRefreshUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountResetUseCase
import app.connection.AccountServiceHolder
import app.connection.AccountSignOutUseCase
import app.connection.AccountSignOutUseCase3
import app.connection.AccountStreamUseCase
import app.connection.AccountUpdateAction
import app.connection.BillingHolder
import app.connection.BillingMapAction
import app.connection.CheckoutUseCase
import app.connection.DeepLinkUseCase
import app.connection.LocationServiceUseCase
import app.connection.MarketingFlowUseCase
import app.connection.NetworkStatusHolder
import app.connection.PingNodesUseCase
import app.connection.PlansUseCase
import app.connection.ProfileFetchUseCase
import app.connection.ProfileSettingsValue
import app.connection.ProtocolRouteAction
import app.connection.PurchaseFlow2
import app.connection.ShortcutByIdUseCase
import app.connection.ShortcutCompletionUseCase
import app.connection.ShortcutFlagValue
import app.connection.ShortcutRefreshAction
import app.connection.ShortcutRefreshFlow
import app.connection.ShortcutServiceHolder
import app.connection.ShortcutStateUseCase2
import app.connection.SubscriptionStateUseCase
import com.dorbevan.clearvpn.android.R

/**
 * Takes each use case it drives as a constructor parameter and holds no other references into the
 * app. The reactive calls run through the app.usecase execute and subscribe extensions, and each
 * returned disposable is added to disposables.
 */
class DeepLinkViewModel(
    val billingConnectionUseCase: BillingHolder,
    val syncLocationUseCase: LocationServiceUseCase,
    val subscribeDeepLinkUseCase: DeepLinkUseCase,
    val unauthorizedUseCase: ShortcutRefreshAction,
    val purchaseItemUseCase: PurchaseFlow2,
    val checkOfferUseCase: SubscriptionStateUseCase,
    val completeWebSignInUseCase: AccountUpdateAction,
    val subscribeNetworkUpdatesUseCase: ShortcutRefreshFlow,
    val pingNodesUseCase: PingNodesUseCase,
    val getPlanUseCase: BillingMapAction,
    val prepareSupportTagsUseCase: ProfileFetchUseCase,
    val completeAutoSignInUseCase: AccountParamsAction,
    val subscribeDeferredAuthUseCase: AccountStreamUseCase,
    val prepareProfileUrlUseCase: ProtocolRouteAction,
    val checkUserFlowUseCase: CheckoutUseCase,
    val accountDeletedUseCase: AccountRefreshUseCase,
    val diiaLoginNotifyUseCase: AccountHolder,
    val updateAppModeUseCase: MarketingFlowUseCase,
    val checkDebugModeAccess: PlansUseCase,
    val logOutUseCase: AccountRemoveUseCase,
    val getShortcutWithGroupUseCase: ShortcutByIdUseCase,
    val resetShortcutsSyncUseCase: ShortcutServiceHolder,
    val checkShortcutsPresenceUseCase: ShortcutFlagValue,
    val autologinWallStartUseCase: AccountSignOutUseCase,
    val autologinWallCancelUseCase: AccountResetUseCase,
    val wipeUserDataUseCase: AccountSignOutUseCase3,
    val otcReceivedNotifyUseCase: AccountServiceHolder,
    val checkProfileUseCase: ProfileSettingsValue,
    val subscribeNetworkStateUseCase: ShortcutStateUseCase2,
    val pushNetworkStatusUseCase: NetworkStatusHolder,
    val resetPingInfoUseCase: ShortcutCompletionUseCase,
    val deepLinkDelegate: DeepLinkDelegate,
    val analyticsPipe: EventRelay
) : androidx.lifecycle.ViewModel() {

    // Holds every subscription started here, including ones added later from inside success
    // callbacks. It is disposed once, in onCleared, which ends all of them together.
    val disposables = CompositeDisposable()

    // Carries commands for the activity, each wrapped in a ViewEvent with an optional Bundle. It
    // is only written through postCommand, so each write happens on the main thread.
    val commandLiveData = MutableLiveData<ViewEvent<MainActivity.Command>>()
    // Written with postValue from handleFlowError and onAuthTokenReceived, so callers may be on
    // any thread and only the latest value is kept.
    val stateLiveData = MutableLiveData<ViewState>()
    val sessionSubject: PublishSubject<Unit> = PublishSubject.create()
    var retryAction: (() -> NavController)? = null

    // Runs the deferred deep-link runnables. onCleared removes its pending callbacks, so a
    // deferred link never opens after the view model is cleared.
    val mainHandler = Handler(Looper.getMainLooper())
    // Holds the product of the last direct-purchase link and starts empty. routeDeepLink sets it
    // just before it starts the purchase and passes it to that purchase.
    var mPendingProduct: String = ""

    // Maps a failure to the error state shown to the user. For example, a ServiceStateException
    // becomes DeviceLimitError, and its retry action is built from this view model. Any exception
    // type not listed becomes GenericError.
    fun handleFlowError(e: Throwable) {
        val errorState = when (e) {
            is ServiceStateException2 -> ViewState.ErrorState.NoNetworkError
            is ServiceStateException -> ViewState.ErrorState.DeviceLimitError(DeviceLimitRetryLambda(this))
            is CacheStateException -> ViewState.ErrorState.AccountDeletedError(AccountDeletedLambda(this))
            else -> ViewState.ErrorState.GenericError
        }
        stateLiveData.postValue(errorState)
    }

    // Shows Loading first, then runs auto sign-in with the permanent-token request. A failure goes
    // to the error lambda, and a success posts no state here.
    fun onAuthTokenReceived(requestOtp: AutoSignInRequest) {
        stateLiveData.postValue(ViewState.Loading)
        val d = completeAutoSignInUseCase.executeCompletable(requestOtp,
            doOnError = AuthErrorLambda(this)
        )
        disposables += d
    }

    // Copies each map entry into a new Bundle as a string. A null value is stored under its key as
    // a null string, not skipped.
    fun buildBundle(map: Map<String, String?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in map) {
            bundle.putString(key, value)
        }
        return bundle
    }

    // Does nothing when the slug key is missing or its value is null or empty. Otherwise it looks
    // up the shortcut for that slug. It then opens a copy of the link whose parameters also carry
    // the shortcut's group id, so a slug "x" whose group id is "g" is opened with groupId=g. A
    // groupId already present in the link is overwritten.
    fun handleSlugLink(arg: DeepLinkResult2, isGroupEnabled: Boolean) {
        if (!arg.params.containsKey("slug")) {
            return
        }
        val slug = arg.params["slug"]
        if (slug != null && slug.isNotEmpty()) {
            val subscribe = getShortcutWithGroupUseCase.execute(slug, doOnSuccess = {
                val finalParams = HashMap<String, String>()
                finalParams.putAll(arg.params)
                finalParams["groupId"] = it.group.id
                val finalArg = arg.copy(args = finalParams)
                openDeepLinkOrDefer(finalArg, isGroupEnabled)
            })
            disposables += subscribe
        }
    }


    // With isGroupEnabled the link is handed to the activity at once as a DEEPLINK command,
    // parcelled under "arg_deep_link". Otherwise it is posted to mainHandler to run after 100 ms.
    // Every caller in this class passes false, except the slug path, which passes its own flag
    // through.
    fun openDeepLinkOrDefer(arg: DeepLinkResult2, isGroupEnabled: Boolean) {
        if (isGroupEnabled) {
            val bundle = Bundle()
            bundle.putParcelable("arg_deep_link", arg)
            postCommand(MainActivity.Command.DEEPLINK, bundle)
            return
        }
        val deepLinkRunnable = DeepLinkRunnable(this, arg)
        mainHandler.postDelayed(deepLinkRunnable, 100L)
    }

    // Kind codes 0 to 17 map one-to-one onto DeepLinkKind values. Any other code throws
    // IllegalArgumentException before anything is started.
    fun routeDeepLink(activity: Activity, arg: DeepLinkResult2) {
        val kind = when (val kindCode = arg.kindCode) {
            0 -> DeepLinkKind.DIRECT_PURCHASE
            1 -> DeepLinkKind.SPECIAL_OFFER
            2 -> DeepLinkKind.PRODUCTS
            3 -> DeepLinkKind.PAYMENT_ISSUE
            4 -> DeepLinkKind.LOCATION_PERMISSION
            5 -> DeepLinkKind.STRIPE_PAYMENT_SUCCESS
            6 -> DeepLinkKind.SHORTCUT
            7 -> DeepLinkKind.SINGLE_PRODUCT
            8 -> DeepLinkKind.OAUTH
            9 -> DeepLinkKind.SHORTCUTS
            10 -> DeepLinkKind.RATING
            11 -> DeepLinkKind.SETTINGS
            12 -> DeepLinkKind.DASHBOARD
            13 -> DeepLinkKind.SUPPORT
            14 -> DeepLinkKind.INTRO_OFFER
            15 -> DeepLinkKind.AUTO_LOGIN
            16 -> DeepLinkKind.DIIA_LOGIN
            17 -> DeepLinkKind.DEBUG_MODE
            else -> throw IllegalArgumentException("Invalid deep link kind: $kindCode")
        }
        // Kinds without their own branch (products, payment issue, location permission, settings,
        // rating, dashboard and the rest) reach the final else and open after the delay.
        // INTRO_OFFER is matched on purpose so that it does nothing.
        when (kind) {
            // A direct-purchase link without a "product" parameter, or with a null value, is
            // ignored.
            DeepLinkKind.DIRECT_PURCHASE -> {
                val canTag = arg.params.containsKey("product")
                if (!canTag) {
                    return
                }
                val product = arg.params["product"]
                if (product != null) {
                    mPendingProduct = product
                    // The plan lookup and the purchase are started side by side. The purchase does
                    // not wait for the lookup, so for product "p" both run at once and the
                    // purchase is tagged with the source "external_link".
                    val subscriptionStatusListener = getPlanUseCase.execute(product,
                        doOnSuccess = ExternalLinkEventLambda(this, product))
                    disposables += subscriptionStatusListener
                    val purchaseDisposable = purchaseItemUseCase.purchase(activity,
                        mPendingProduct,
                        "external_link",
                        "",
                        LoadingStartHandler(this),
                        ThankYouHandler(this),
                        ErrorLambda(this))
                    disposables += purchaseDisposable
                }
            }

            // Checks the offer state for the product id and passes all of the link's parameters to
            // the dispatcher on success. A missing or null product is ignored.
            DeepLinkKind.SPECIAL_OFFER -> {
                val canTag2 = arg.params.containsKey("product")
                if (!canTag2) {
                    return
                }
                val product = arg.params["product"]
                if (product != null) {
                    disposables += checkOfferUseCase.execute(ProductSelector.ById(product),
                        doOnSuccess = DeepLinkDispatcher(this, arg.params))
                }
            }

            // Checks whether any shortcuts exist before handing the link to the result handler. No
            // parameter of the link is read here.
            DeepLinkKind.SHORTCUT -> {
                val checkNetworkStatusListenerD =
                    checkShortcutsPresenceUseCase.subscribeWithDefaults(doOnSuccess = ResultHandlerLambda(
                        this,
                        arg))
                disposables += checkNetworkStatusListenerD
            }

            // Tokens take priority over a one-time code. With both access_token and refresh_token
            // present, web sign-in runs, and if either one is null or empty nothing runs, even
            // when an otc is also present. With only one of the two token keys present, or
            // neither, the code falls through to the otc path.
            DeepLinkKind.OAUTH -> {
                val hasAnyToken =
                    arg.params.containsKey("access_token") || arg.params.containsKey("refresh_token") || arg.params.containsKey(
                        "otc"
                    )
                if (!(hasAnyToken)) {
                    return
                }
                val hasAccessToken = arg.params.containsKey("access_token")
                val hasRefreshToken = arg.params.containsKey("refresh_token")
                if (hasAccessToken && hasRefreshToken) {
                    val accessToken = arg.params["access_token"]
                    val refreshToken = arg.params["refresh_token"]
                    if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
                        return
                    }
                    // Builds the web sign-in request from the two tokens. Both are known to be
                    // non-empty at this point.
                    val requestOtp = WebOauthSignResponse(
                        accessToken,
                        refreshToken,
                    )
                    disposables += completeWebSignInUseCase.executeCompletable(requestOtp)
                } else {
                    val hasOtc = arg.params.containsKey("otc")
                    if (!hasOtc) {
                        return
                    }
                    // For example, a link with only otc=123 first checks the profile and then
                    // hands "123" to the OTP handler. An empty otc stops here.
                    val otc = arg.params["otc"]
                    if (otc.isNullOrEmpty()) {
                        return
                    }
                    disposables += checkProfileUseCase.subscribeWithDefaults(
                        doOnSuccess = OtpCodeHandler(this, otc)
                    )
                }
            }

            DeepLinkKind.SUPPORT -> {
                val subscribeWithDefaultsB =
                    prepareSupportTagsUseCase.subscribeWithDefaults(
                        doOnSuccess = SupportListHandler(
                            this))
                disposables += subscribeWithDefaultsB
            }

            DeepLinkKind.INTRO_OFFER -> Unit

            // Requires a non-empty permanent_token. The profile is checked first, and the sign-in
            // request is handed to the connection handler only when that check succeeds.
            DeepLinkKind.AUTO_LOGIN -> {
                val hasToken = arg.params.containsKey("permanent_token")
                if (!hasToken) {
                    return
                }
                val permanentToken = arg.params["permanent_token"]
                if (permanentToken.isNullOrEmpty()) {
                    return
                }
                val requestOtp = AutoSignInRequest(permanentToken)
                disposables += checkProfileUseCase.subscribeWithDefaults(
                    doOnSuccess = ConnectionStateHandler(this, requestOtp),
                )
            }

            // Only notifies the account service and reads no parameters from the link.
            DeepLinkKind.DIIA_LOGIN -> {
                diiaLoginNotifyUseCase.accountService.notifyDiiaLogin()
            }

            // "enable" switches to the dev API config and "disable" to the user config. Each
            // switch happens only if debug access is not denied. A missing or unknown action opens
            // the link instead, under the same access check.
            DeepLinkKind.DEBUG_MODE -> {
                if (!arg.params.containsKey("action")) {
                    handleUnauthorized(arg)
                    return
                }
                when (arg.params["action"]) {
                    "enable" -> handleDeviceActionWithAccess(ApiConfig.DevConfig())
                    "disable" -> handleDeviceActionWithAccess(ApiConfig.UserConfig())
                    else -> handleUnauthorized(arg)
                }
            }

            else -> openDeepLinkOrDefer(arg, false)
        }

    }

    // Watches the result of switching the app mode and acts on each emitted value. Idle and
    // Unknown do nothing. Relaunch posts RELAUNCH at once. ResetPing, Logout and WipeData first
    // run their own completable and relaunch only after it completes. Those inner subscriptions
    // join the same disposables.
    fun handleDeviceAction(requestOtp: ApiConfig) {
        disposables += updateAppModeUseCase.executeObserving(UpdateAppModeRequest(requestOtp),
            doOnSuccess = { statusListener: ConnectionStatusListener ->
                when (statusListener) {
                    ConnectionStatusListener.Idle -> Unit
                    ConnectionStatusListener.Unknown -> Unit
                    ConnectionStatusListener.Action.Relaunch -> {
                        postCommand(MainActivity.Command.RELAUNCH, null)
                    }
                    ConnectionStatusListener.Action.ResetPing -> {
                        disposables += resetPingInfoUseCase.subscribeCompletable(doOnSuccess = CompletableHandler(
                            RelaunchAction(this)),
                        )
                    }
                    ConnectionStatusListener.Action.Logout -> {
                        disposables += logOutUseCase.executeCompletable(LogOutRequest(),
                            doOnSuccess = NoInternetHandler(RelaunchActionB(this)))
                    }
                    ConnectionStatusListener.Action.WipeData -> {
                        disposables += wipeUserDataUseCase.subscribeCompletable(
                            doOnSuccess = WipeUserDataHandler(RelaunchActionC(this))
                        )
                    }
                }
            })
    }

    // Every access value except Denied lets the switch go ahead.
    private fun handleDeviceActionWithAccess(config: ApiConfig) {
        disposables += checkDebugModeAccess.subscribeWithDefaults(
            doOnSuccess = { access: DebugModeAccess ->
                if (access != DebugModeAccess.Denied) {
                    handleDeviceAction(config)
                }
            }
        )
    }

    // Opens the link after the delay unless debug access is denied. It is used for debug links
    // whose action is missing or unrecognised.
    fun handleUnauthorized(arg: DeepLinkResult2) {
        disposables += checkDebugModeAccess.subscribeWithDefaults(
            doOnSuccess = { access: DebugModeAccess ->
                if (access != DebugModeAccess.Denied) {
                    openDeepLinkOrDefer(arg, false)
                }
            }
        )
    }

    // The states stateLiveData can hold. Idle, Loading and Dismissed carry no data, and ErrorState
    // carries what the error dialog needs.
    sealed class ViewState {

        object Idle : ViewState()

        object Loading : ViewState()

        object Dismissed : ViewState()

        /**
         * action runs for the main button and actionSecondary for the second one, which does
         * nothing by default. The text functions return 0 when a state has no such text.
         */
        sealed class ErrorState(
            val action: () -> Unit,
            val actionSecondary: () -> Unit = NoOpAction
        ) : ViewState() {

            /**
             * Subclasses return true when their dialog offers a button. Those with dismissOnAction
             * true also close the dialog when the button is pressed.
             */
            open fun hasAction(): Boolean = false
            open fun dismissOnAction(): Boolean = false
            open fun titleTextRes(): Int = 0
            open fun messageTextRes(): Int = 0
            open fun actionTextRes(): Int = 0
            open fun secondaryActionTextRes(): Int = 0

            /**
             * Both plain errors carry an empty action and only a message, so their dialog shows no
             * button.
             */
            object GenericError : ErrorState(action = {}) {
                override fun messageTextRes(): Int = R.string.generic_error_msg
            }

            object NoNetworkError : ErrorState(action = {}) {
                override fun messageTextRes(): Int = R.string.no_network_error_msg
            }

            /**
             * Carries a button whose action is the retry lambda from handleFlowError. It does not
             * dismiss on the action.
             */
            class DeviceLimitError(action: () -> Unit) : ErrorState(action) {
                override fun hasAction(): Boolean = true
                override fun actionTextRes(): Int = R.string.sign_in_error_action_device_limit
                override fun messageTextRes(): Int = R.string.sign_in_error_msg_device_limit
            }

            class PremiumGuestExistsError(action: () -> Unit) : ErrorState(action) {
                override fun hasAction(): Boolean = true
                override fun titleTextRes(): Int = R.string.sign_up_error_title_premium_guest_exists
                override fun actionTextRes(): Int = R.string.sign_up_error_action_premium_guest_exists
                override fun messageTextRes(): Int = R.string.sign_up_error_msg_premium_guest_exists
                override fun dismissOnAction(): Boolean = true
            }

            class AlreadyLoggedInError(action: () -> Unit) : ErrorState(action) {
                override fun hasAction(): Boolean = true
                override fun titleTextRes(): Int = R.string.sign_up_error_title_already_logged_in
                override fun actionTextRes(): Int = R.string.sign_up_error_action_already_logged_in
                override fun messageTextRes(): Int = R.string.sign_up_error_msg_already_logged_in
                override fun dismissOnAction(): Boolean = true
            }

            /**
             * One of the two states with a second button. The second action comes from the caller,
             * not from the default.
             */
            class LoggedToAnotherError(
                action: () -> Unit, actionSecondary: () -> Unit
            ) : ErrorState(action, actionSecondary) {
                override fun hasAction(): Boolean = true
                override fun titleTextRes(): Int = R.string.sign_up_error_title_logged_to_another
                override fun actionTextRes(): Int = R.string.sign_up_error_action_logged_to_another
                override fun secondaryActionTextRes(): Int =
                    R.string.sign_up_error_action_logged_to_another_secondary
                override fun messageTextRes(): Int = R.string.sign_up_error_msg_logged_to_another
                override fun dismissOnAction(): Boolean = true
            }

            class NotVerifiedError(
                action: () -> Unit, actionSecondary: () -> Unit
            ) : ErrorState(action, actionSecondary) {
                override fun hasAction(): Boolean = true
                override fun titleTextRes(): Int = R.string.sign_up_error_title_not_verified
                override fun actionTextRes(): Int = R.string.sign_up_error_action_not_verified
                override fun secondaryActionTextRes(): Int =
                    R.string.sign_up_error_action_not_verified_secondary
                override fun messageTextRes(): Int = R.string.sign_up_error_msg_not_verified
                override fun dismissOnAction(): Boolean = true
            }

            /**
             * Built by handleFlowError for a CacheStateException. It both acts and dismisses when
             * its button is pressed.
             */
            class AccountDeletedError(action: () -> Unit) : ErrorState(action) {
                override fun hasAction(): Boolean = true
                override fun actionTextRes(): Int = R.string.sign_in_error_action_acc_deleted
                override fun messageTextRes(): Int = R.string.sign_in_error_msg_acc_deleted
                override fun dismissOnAction(): Boolean = true
            }
        }
    }

    // NotFound still sends a campaign event, only with no link data. Redirect events are always
    // logged and routed. Navigate events are always logged, but routed only for kind code 15
    // (AUTO_LOGIN). Any other event type is ignored.
    fun onDeepLinkEvent(event: DeepLinkEvent, activity: Activity) {
        when (event) {
            DeepLinkEvent.Ignored -> {
                // Nothing to handle
            }

            DeepLinkEvent.NotFound -> {
                analyticsPipe.send(AppEvent.CampaignAttributed())
            }

            is DeepLinkEvent.Found.Redirect -> {
                sendDeepLinkAnalytics(event.result)
                routeDeepLink(activity, event.result)
            }

            is DeepLinkEvent.Found.Navigate -> {
                sendDeepLinkAnalytics(event.result)
                // 15 is the kind code of AUTO_LOGIN
                if (event.result.kindCode == 15) {
                    routeDeepLink(activity, event.result)
                }
            }

            else -> Unit
        }
    }

    // Pending deferred links are removed first so none runs against a cleared view model. The
    // billing service is then reset and all subscriptions are disposed together.
    override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        billingConnectionUseCase.billingService.reset()
        disposables.dispose()

        retryAction = null
        super.onCleared()
    }

    // A null link still sends an event, with kind -1 and empty UTM fields. For params
    // utm_source=mail and utm_campaign=spring, the event gets medium "", source "mail" and
    // campaign "spring". Note that the event takes the medium before the source.
    fun sendDeepLinkAnalytics(alData: DeepLinkResult2?) {
        val event: MainActivityArgs = when {
            alData == null -> MainActivityArgs()
            else -> {
                // Each parameter is copied into a bundle first, and the three UTM values are then
                // read back from it by key. A missing key yields null, which becomes an empty
                // string.
                val eventBundle = Bundle()
                alData.params.forEach { (key, value) -> eventBundle.putString(key, value) }
                eventBundle.classLoader = MainActivityArgs::class.java.classLoader
                MainActivityArgs(eventBundle.getString("utm_source"), eventBundle.getString("utm_medium"), eventBundle.getString("utm_campaign"))
            }
        }
        analyticsPipe.send(AppEvent.CampaignAttributed(alData?.kindCode ?: -1, event.utmMedium ?: "",
            event.utmSource ?: "",
            event.utmCampaign ?: ""))
    }

    // Fetches the support tags, turns the list into a bundle and sends it with a SUPPORT command.
    // This is the same result the SUPPORT link kind waits for.
    fun observeSupportTags() {
        disposables += prepareSupportTagsUseCase.subscribeWithDefaults(
            doOnSuccess = { list ->
                val supportTagsBundle = list.supportTagsBundle()
                postCommand(MainActivity.Command.SUPPORT, supportTagsBundle)
            })
    }


    /**
     * Called once by MainActivity: follows the app-wide streams the activity acts on. Deep links
     * leave the link pipe as events; a deferred web sign-in result rechecks the user flow; a
     * deleted account, a lost session and the auto-login wall show their states; network changes
     * are pushed on and refresh the location and the node pings.
     */
    fun subscribe(activity: Activity) {
        // The billing client lives as long as this view model: close() builds and connects it (BillingBackend's names), reset() in onCleared ends it.
        billingConnectionUseCase.billingService.close()
        // Each call to subscribe adds a fresh set of these subscriptions to disposables, so a
        // second call would run every handler twice.
        disposables += subscribeDeepLinkUseCase.subscribe(ShowResultLambda(this, activity))
        disposables += subscribeDeferredAuthUseCase.subscribe(ResultHandler(this))
        disposables += accountDeletedUseCase.subscribe(ErrorHandler(this))
        disposables += unauthorizedUseCase.subscribe(WelcomeNavigator(this))
        disposables += autologinWallStartUseCase.subscribe(ProgressShowHandler(this))
        disposables += autologinWallCancelUseCase.subscribe(ProgressDismissHandler(this))
        disposables += subscribeNetworkStateUseCase.subscribe(OnlineStatusLambda(this))
        // The network-updates stream is subscribed twice, so every update reaches both the
        // placement handler and the analytics handler.
        disposables += subscribeNetworkUpdatesUseCase.subscribe(ShowPlacementLambda(this))
        disposables += subscribeNetworkUpdatesUseCase.subscribe(AnalyticsLambda(this))
    }

    /**
     * A link the activity was opened with: resolved, a link to follow later goes into the link
     * pipe (and so back through subscribe), one to follow now (sign-in, debug) is routed at once.
     */
    fun resolveDeepLink(activity: Activity, link: String?) {
        // Disposes any resolution still running, so only the latest link's result is delivered. A
        // link opened while another is resolving replaces it.
        deepLinkDelegate.disposable.dispose()
        // Resolution runs on the IO scheduler and its events arrive on the main thread. Resolution
        // errors go to the empty handler and are dropped.
        deepLinkDelegate.disposable = deepLinkDelegate.deepLinkService.resolveAsync(link)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                DeepLinkResultHandler(deepLinkDelegate)(event)
                // Every event goes to the delegate's result handler, but only a Redirect is also
                // routed from here. Other events are left to the delegate.
                if (event is DeepLinkEvent.Found.Redirect) onDeepLinkEvent(event, activity)
            }, { })
    }

    // Sets the value on the main thread through a new main-looper Handler each time. These posts
    // are not on mainHandler, so onCleared does not remove them.
    fun postCommand(command: MainActivity.Command, bundle: Bundle?) {
        Handler(Looper.getMainLooper()).post { commandLiveData.value = ViewEvent(command, bundle) }
    }
}

/** The link's parameters and kind code under the names this view model reads them by. */
private val DeepLinkResult2.params get() = args
/**
 * Reading the kind code through this property keeps routeDeepLink's number-to-kind table in one
 * place.
 */
private val DeepLinkResult2.kindCode get() = deepLinkKind
private val DeepLinkEvent.Found.result get() = deepLinkResult
