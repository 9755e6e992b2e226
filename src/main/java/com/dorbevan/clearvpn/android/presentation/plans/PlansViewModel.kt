/*
 * Runs a paywall screen. On entry it resets the state, reports a paywall-shown event, subscribes
 * to profile updates and loads the plan list. Lasting screen data (load status, profile, selected
 * SKU, whether the other-plans sheet is open) lives in State, while one-off events such as
 * loading, purchasing, purchased and errors go through the separate effects LiveData. A purchase
 * and a restore both end in finishPurchase, which either completes onboarding and then hands off
 * to the deep-link launcher, or opens the thank-you screen. buyNow can only start a purchase once
 * activityProvider has been set and returns an activity.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import app.core.EventRelay
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs
import app.vpn.ServiceStateException2
import app.vpn.StateException
import app.vpn.UnableToRestoreException
import app.analytics.AppEvent
import app.model.InAppItem
import app.model.VpnAction
import app.navigation.ProductsNewFragmentArgs
import app.account.PersonalInfo
import app.account.ProfileModel
import app.usecase.execute
import app.usecase.observe
import app.usecase.plusAssign
import app.usecase.subscribeWithDefaults
import app.connection.DeepLinkLauncher
import app.connection.DeviceStateStream
import app.connection.ProfileFetchUseCase
import app.connection.ProfileHolder
import app.connection.ProfileRefreshUseCase
import app.connection.ProfileSyncAction
import app.connection.ProfileToggleHolder
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.connection.PurchasesUseCase

internal class PlansViewModel(
    private val getAvailablePlansUseCase: PurchasesUseCase,
    private val restorePurchaseUseCase: PurchaseFlow,
    private val purchaseItemUseCase: PurchaseFlow2,
    private val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    private val completeOnboardingUseCase: ProfileSyncAction,
    prepareSupportTagsUseCase: ProfileFetchUseCase,
    logOutOrWipeDataUseCase: ProfileRefreshUseCase,
    private val subscribeProfileUseCase: DeviceStateStream,
    internal val getDiiaRequestedByGuestUseCase: ProfileHolder,
    internal val setDiiaRequestedByGuestUseCase: ProfileToggleHolder,
    private val analyticsPipe: EventRelay
) : BaseViewModel<ProductsNewFragment.Screen, PlansViewModel.State, ProductsNewFragmentArgs>() {
    /**
     * Every subscription made in this class is added to the base class's disposables through this
     * alias.
     */
    private val compositeDisposable get() = disposables

    /** Posts the current state (or a fresh one) changed by update. */
    private fun stateUpdate(update: State.() -> State) = state.postValue((state.value ?: State()).update())

    /**
     * Caller taken from the screen args. It is used as the analytics screen name and the purchase
     * source, with "external_link" when it is null.
     */
    internal var deepLinkSource: String? = null
    /**
     * When true, going back and finishing a purchase both complete onboarding instead of going
     * back or showing the thank-you screen.
     */
    internal var isOnboarding = false
    /**
     * Set by the screen. buyNow does nothing while this is null or returns null.
     */
    internal var activityProvider: (() -> Activity?)? = null

    /**
     * Only its pending callbacks are touched in this class, and they are removed in onCleared.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    internal val _uiState get() = state

    /**
     * A failed load also ends in EmptyPlans, so PlansStateWithData covers every result loadPlans
     * writes after a call returns.
     */
    sealed class PlansState {
        object LoadingPlans : PlansState()
        object FailedPlans : PlansState()
        sealed class PlansStateWithData : PlansState() {
            object EmptyPlans : PlansStateWithData()
            data class Loaded(val plans: List<InAppItem>) : PlansStateWithData()
        }
    }

    /**
     * An empty selectedPlanSku means no plan is chosen yet. otherShown is cleared by the first
     * back press before any navigation happens.
     */
    data class State(
        val plansState: PlansState = PlansState.LoadingPlans,
        val profileModel: ProfileModel = ProfileModel(),
        val selectedPlanSku: String = "",
        val otherShown: Boolean = false,
    )

    /**
     * Kept apart from State so that transient events do not overwrite screen data.
     */
    val effects = MutableLiveData<PlansEffect>()

    sealed class PlansEffect {

        object LoadingEffect : PlansEffect()

        object PurchasingEffect : PlansEffect()

        object PurchasedEffect: PlansEffect()

        /**
         * action runs on the positive button. The three object errors pass a no-op and report no
         * button.
         */
        sealed class ErrorEffect(val action: () -> Unit) : PlansEffect() {

            // 0 when the error has no action button
            abstract val positiveButtonRes: Int

            abstract val messageRes: Int

            abstract val isDismissable: Boolean

            object NoNetworkError : ErrorEffect(action = {}) {
                override val positiveButtonRes = 0
                override val messageRes = R.string.no_network_error_msg
                override val isDismissable = false
            }

            object GenericError : ErrorEffect(action = {}) {
                override val positiveButtonRes = 0
                override val messageRes = R.string.generic_error_msg
                override val isDismissable = false
            }

            object NothingToRestoreError : ErrorEffect(action = {}) {
                override val positiveButtonRes = 0
                override val messageRes = R.string.billing_error_msg_nothing_to_restore
                override val isDismissable = false
            }

            /**
             * The only dismissable error with a second button. handleError gives it an action that
             * restarts restore in onboarding mode, and its cancelAction does nothing.
             */
            class PurchaseNotBelongsError(action: () -> Unit) :
                ErrorEffect(action) {
                val titleStringRes = R.string.billing_error_title_purchase_not_belongs
                override val messageRes = R.string.billing_error_msg_purchase_not_belongs
                override val positiveButtonRes = R.string.billing_error_action_purchase_not_belongs_yes
                val negativeButtonRes = R.string.billing_error_action_purchase_not_belongs_cancel
                override val isDismissable = true
                val cancelAction: () -> Unit = {}
            }
        }
    }
    override fun onEnter(args: ProductsNewFragmentArgs?) {
        // Effects are posted; the state is set at once, so updates that arrive before the post
        // runs find it.
        val productNewFragmentArgs = args
        effects.postValue(PlansEffect.LoadingEffect)
        // Start every screen opening from a fresh default state
        state.value = State()
        deepLinkSource = productNewFragmentArgs?.caller
        isOnboarding = productNewFragmentArgs?.isOnboarding ?: false
        // With no args at all, every field falls back: the caller becomes "external_link", the utm
        // values become empty strings, and isOnboarding is false.
        val screenName = productNewFragmentArgs?.caller ?: "external_link"
        val utmMedium = productNewFragmentArgs?.utmMedium ?: ""
        val utmSource = productNewFragmentArgs?.utmSource ?: ""
        val utmCampaign = productNewFragmentArgs?.utmCampaign ?: ""
        analyticsPipe.send(AppEvent.PaywallShown(screenName, "paywall", utmMedium, utmSource, utmCampaign))

        // Each emitted profile is passed to a new ProfileChangeHandler built around this view
        // model.
        compositeDisposable += subscribeProfileUseCase.observe(
            onNext = { profile ->
                ProfileChangeHandler(this@PlansViewModel)(profile)
            }
        )
        loadPlans()
    }

    /**
     * The first matching type wins. Any other throwable becomes GenericError.
     */
    private fun handleError(error: Throwable) {
        effects.postValue(
            when (error) {
                is ServiceStateException2 -> PlansEffect.ErrorEffect.NoNetworkError
                is StateException -> PlansEffect.ErrorEffect.NothingToRestoreError
                is UnableToRestoreException -> PlansEffect.ErrorEffect.PurchaseNotBelongsError(
                    action = plansEnableAction()
                )
                else -> PlansEffect.ErrorEffect.GenericError
            }
        )
    }

    /**
     * Runs the sync action with StartAction. Only on success does it ask the launcher to handle a
     * deep link as if the VPN were off, with navigation to MAIN as the follow-up.
     */
    private fun completeOnboardingAndCheckDeepLink() {
        compositeDisposable += completeOnboardingUseCase
            .subscribeWithDefaults(
                VpnAction.StartAction,
                onSuccess = {
                    checkDeepLinkFacadeUseCase.handleDeepLink(
                        vpnActive = false,
                        postFunc = {
                            navigate(
                                ProductsNewFragment.Screen.MAIN
                            )
                        }
                    )
                }
            )
    }

    /**
     * Does nothing before onEnter has set a state.
     */
    internal fun onBackPressed() {
        val current = state.value ?: return

        if (current.otherShown) {
            state.value = current.copy(otherShown = false)
            return
        }

        if (isOnboarding.not()) {
            navigate(ProductsNewFragment.Screen.BACK, null)
        } else {
            completeOnboardingAndCheckDeepLink()
        }
    }

    /**
     * For example, with loaded plans [A, B]: sku "" gives A, "B" stays B, and an unknown "C" falls
     * back to A. When plans are not loaded, or the list is empty, the sku is stored as given.
     */
    fun withSelectedPlan(uiState: State, sku: String): State {
        val plansState = uiState.plansState
        if (plansState is PlansState.PlansStateWithData.Loaded && plansState.plans.isNotEmpty()) {
            val defaultSku = plansState.plans[0].sku
            val selected = if (sku.isNotEmpty()) sku else defaultSku

            val containsSelected = plansState.plans.any { inAppItem -> inAppItem.sku == selected }
            return uiState.copy(selectedPlanSku = if (containsSelected) selected else defaultSku)
        }
        return uiState.copy(selectedPlanSku = sku)
    }

    internal fun purchasePlan(activity: Activity, plan: InAppItem) {
        val screenName = deepLinkSource ?: "external_link"
        // The analytics event is sent before the purchase call starts, using the same screen-name
        // fallback as the purchase source.
        analyticsPipe.send(AppEvent.PurchaseCompleted(screenName, plan.sku, plan.price, plan.introPrice, plan.currency, "paywall"))
        compositeDisposable += purchaseItemUseCase.purchase(activity, plan.sku, deepLinkSource ?: "external_link",
            "paywall",
            onProgress = {
                effects.postValue(PlansEffect.PurchasingEffect)
            },
            onComplete = {
                effects.postValue(PlansEffect.PurchasedEffect)
                finishPurchase()
            },
            onFailure = { handleError(it) }
        )
    }

    /**
     * The common ending for a completed purchase, a completed restore, and a continue tap without
     * an active plan.
     */
    fun finishPurchase() {
        if (isOnboarding) {
            completeOnboardingAndCheckDeepLink()
        } else {
            navigate(ProductsNewFragment.Screen.THANK_YOU)
        }
    }

    /**
     * A paid or promo plan sends guests to modal email sign-up for Diia and everyone else to the
     * Diia screen. For example, a guest with a promo plan goes to AUTH, while a free-plan user
     * finishes like after a purchase.
     */
    fun onContinueClicked() {
        val current = state.value ?: return
        if (current.profileModel.planInfo.hasActivePlan().not()) {
            finishPurchase()
        } else {
            if (current.profileModel.personalInfo is PersonalInfo.GuestInfo) {
                val args = SignUpEmailFragmentArgs(isModal = true, isForDiia = true, caller = "paywall")
                navigate(ProductsNewFragment.Screen.AUTH, args.toBundle())
            } else {
                val args = Bundle()
                args.putBoolean("isOnboarding", isOnboarding)
                navigate(ProductsNewFragment.Screen.DIIA, args)
            }
        }
    }

    /**
     * The loading state is posted, while the success results below set state.value directly, so
     * they show up at once.
     */
    internal fun loadPlans() {
        stateUpdate {
            copy(plansState = PlansState.LoadingPlans)
        }
        compositeDisposable += getAvailablePlansUseCase.execute(
            onSuccess = { plans ->
                if (plans.isEmpty()) {
                    stateUpdate {
                        copy(plansState = PlansState.PlansStateWithData.EmptyPlans)
                    }
                } else {
                    // Keeps an earlier selection that is still offered. For example, a previous
                    // "B" with new plans [A, B] stays B, but with plans [A, C] it becomes A. An
                    // empty selection also becomes A.
                    val defaultSku = plans[0].sku
                    val selected = state.value?.let { current ->
                        current.selectedPlanSku.ifEmpty { defaultSku }
                    } ?: defaultSku
                    val loaded = PlansState.PlansStateWithData.Loaded(plans)
                    // Keep the previous selection only if it is still offered
                    if (plans.any { it.sku == selected }) {
                        state.value = state.value?.copy(plansState = loaded, selectedPlanSku = selected)
                            ?: State(plansState = loaded, selectedPlanSku = selected)
                    } else {
                        state.value = state.value?.copy(plansState = loaded, selectedPlanSku = defaultSku)
                            ?: State(plansState = loaded, selectedPlanSku = defaultSku)
                    }
                }
            },
            onError = {
                stateUpdate {
                    // A failed request is shown the same way as an empty plan list.
                    copy(
                        plansState = PlansState.PlansStateWithData.EmptyPlans
                    )
                }
            }
        )
    }

    /**
     * PurchasingEffect is posted before the flow starts. The parameter goes only to the flow, and
     * finishPurchase still reads the isOnboarding field.
     */
    internal fun restorePurchases(isOnboarding: Boolean) {
        effects.postValue(PlansEffect.PurchasingEffect)
        compositeDisposable += restorePurchaseUseCase.runPurchaseFlow(
            isOnboarding,
            onComplete = {
                effects.postValue(PlansEffect.PurchasedEffect)
                finishPurchase()
            },
            onFailure = { handleError(it) }
        )
    }

    /**
     * The positive action for PurchaseNotBelongsError retries the restore with the onboarding flag
     * set to true.
     */
    private fun plansEnableAction(): () -> Unit = {
        restorePurchases(true)
    }

    /**
     * Alias for onBackPressed, with the same behaviour.
     */
    internal fun back() = onBackPressed()

    /**
     * Alias for onContinueClicked, with the same behaviour.
     */
    internal fun diia() = onContinueClicked()

    /** Opens or closes the other-plans sheet. */
    internal fun showPlans() = state.value?.let { state.value = it.copy(otherShown = true) }

    internal fun closePlans() = state.value?.let { state.value = it.copy(otherShown = false) }

    /** Buys the selected plan, the first loaded one when none is selected; nothing before plans load. */
    internal fun buyNow() {
        val current = state.value ?: return
        val plans = (current.plansState as? PlansState.PlansStateWithData.Loaded)?.plans ?: return
        val plan = plans.firstOrNull { it.sku == current.selectedPlanSku } ?: plans.firstOrNull() ?: return
        // If no activity is available, the chosen plan is dropped without any effect being posted.
        activityProvider?.invoke()?.let { purchasePlan(it, plan) }
    }

    override fun onCleared() {
        // Clears every pending callback and message on the handler before the base class releases
        // its resources.
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}

/** A paid or promotional plan is active; the free plan is not. */
private fun app.account.AccountPlanState.hasActivePlan() = isPaid || isPromo
