/*
 * Drives an introductory-offer paywall. onEnter records the caller, logs a paywall-shown event and
 * loads the argument's product into the view state. A purchase then sends the product's sku to
 * disposeOfferFor, which picks the next screen from the active flag and the recorded caller.
 * Results reach the screen through the state and through resultLiveData, which carries loading,
 * proceed, close and error events that postErrorState maps from throwables.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import androidx.lifecycle.MutableLiveData
import app.analytics.AppEvent
import app.connection.BillingMapAction
import app.connection.DeepLinkLauncher
import app.connection.MarketingParamsUseCase
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.core.EventRelay
import app.model.InAppItem
import app.presentation.handlers.IntroProductFragmentArgs
import app.usecase.plusAssign
import app.vpn.ServiceStateException
import app.vpn.StateException
import app.vpn.UnableToRestoreException
import com.dorbevan.clearvpn.android.R
import base.BaseViewModel

class IntroProductViewModel(
    private val subscribePlanUseCase: BillingMapAction,
    internal val restorePurchaseUseCase: PurchaseFlow,
    private val purchaseItemUseCase: PurchaseFlow2,
    private val disposeOfferUseCase: PromoCodeUseCase,
    private val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    internal val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    private val analyticsPipe: EventRelay
) : BaseViewModel<IntroProductFragment.Screen, IntroProductViewModel.IntroProductViewState, IntroProductFragmentArgs>() {

    /**
     * Null or empty sends an active purchase straight back instead of through the deep link path.
     */
    private var offerId: String? = null

    data class IntroProductViewState(val product: InAppItem? = null) {
        override fun toString() = "State(product=$product)"
    }

    sealed class PurchaseEvent {
        object LoadingEvent : PurchaseEvent()
        object ProceedEvent : PurchaseEvent()
        object CloseEvent : PurchaseEvent()
        /**
         * Each subtype passes a no-op action and has empty onAction and onDismiss, so only the
         * message resource sets them apart.
         */
        sealed class ErrorEvent(val action: () -> Unit) : PurchaseEvent() {
            abstract fun getMessageResId(): Int
            abstract fun onAction()
            abstract fun onDismiss()

            object GenericErrorEvent : ErrorEvent({}) {
                override fun getMessageResId() = R.string.generic_error_msg
                override fun onAction() {}
                override fun onDismiss() {}
            }

            object NoNetworkErrorEvent : ErrorEvent({}) {
                override fun getMessageResId() = R.string.no_network_error_msg
                override fun onAction() {}
                override fun onDismiss() {}
            }

            object NothingToRestoreEvent : ErrorEvent({}) {
                override fun getMessageResId() = R.string.billing_error_msg_nothing_to_restore
                override fun onAction() {}
                override fun onDismiss() {}
            }

            object UnableToRestoreEvent : ErrorEvent({}) {
                override fun getMessageResId() = R.string.billing_error_msg_unable_to_restore
                override fun onAction() {}
                override fun onDismiss() {}
            }
        }
    }

    /**
     * Written with postValue, so it can be called off the main thread, but quick successive posts
     * deliver only the latest event.
     */
    val resultLiveData = MutableLiveData<PurchaseEvent>()
    val stateLiveData get() = state
    // The purchase listener's names for the purchase use case, the analytics pipe and the caller.
    internal val purchaseFlow get() = purchaseItemUseCase
    internal val eventRelay get() = analyticsPipe
    /**
     * Null before onEnter, and also after it when the arguments or their caller are null.
     */
    internal val caller get() = offerId

    override fun onEnter(args: IntroProductFragmentArgs?) {
        // Loading is signalled and the state emptied first, so each entry starts without a
        // product.
        resultLiveData.postValue(PurchaseEvent.LoadingEvent)
        state.postValue(IntroProductViewState())
        offerId = args?.caller
        // Without arguments the event uses "external_link" as its source and empty UTM fields.
        analyticsPipe.send(
            AppEvent.PaywallShown(
                args?.caller ?: "external_link",
                "intro_offer",
                args?.utmMedium ?: "",
                args?.utmSource ?: "",
                args?.utmCampaign ?: ""
            )
        )

        // With no product there is no request and the state stays empty. On error, the state is
        // reset only if a value is already set.
        args?.product?.let { product ->
            disposables += subscribePlanUseCase.execute(
                product,
                { state.postValue(IntroProductViewState(it)) },
                { if (state.value != null) state.postValue(IntroProductViewState()) }
            )
        }
    }

    /**
     * Example: an active call with offerId null goes BACK. With offerId "home" the deep link is
     * handled before MAIN. A non-active call goes to THANK_YOU.
     */
    fun disposeOfferFor(sku: String, activeActions: Boolean) {
        disposables += disposeOfferUseCase.subscribeWithDefaults(
            params = sku,
            {
                if (activeActions) {
                    if (offerId.isNullOrEmpty())
                        navigate(IntroProductFragment.Screen.BACK)
                    else
                        checkDeepLinkFacadeUseCase.handleDeepLink(false) { navigate(IntroProductFragment.Screen.MAIN) }
                } else {
                    navigate(IntroProductFragment.Screen.THANK_YOU)
                }
            }
        )
    }

    /**
     * Does nothing until a state holding a product has been set.
     */
    fun purchaseSelectedProduct() = state.value?.product?.let { disposeOfferFor(it.sku, true) }

    internal fun postErrorState(it: Throwable) {
        // Types are checked top to bottom and the first match wins; any throwable matching none of
        // them becomes GenericErrorEvent.
        val error = when (it) {
            is ServiceStateException -> PurchaseEvent.ErrorEvent.NoNetworkErrorEvent
            is StateException -> PurchaseEvent.ErrorEvent.NothingToRestoreEvent
            is UnableToRestoreException -> PurchaseEvent.ErrorEvent.UnableToRestoreEvent
            else -> PurchaseEvent.ErrorEvent.GenericErrorEvent
        }
        resultLiveData.postValue(error)
    }
}
