/*
 * Drives a gift-offer paywall screen through two LiveData streams: state for loading, processing,
 * completion and errors, and screenState for the loaded product. onEnter has to run first: it
 * resets both, logs a paywall-shown event and loads the product named in the arguments.
 * restorePurchase and onDismiss act only once that product is present, and both end in
 * disposeOffer, whose completion picks the next destination. Each subscription is added to the
 * inherited disposables.
 */
package com.dorbevan.clearvpn.android.presentation.gift

import app.analytics.AppEvent
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import app.connection.BillingMapAction
import app.connection.DeepLinkLauncher
import app.connection.MarketingParamsUseCase
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.core.EventRelay
import app.model.InAppItem
import androidx.navigation.NavArgs
import app.ui.clicks2.GiftProductFragmentArgs
import app.ui.clicks2.ShowLoadingAction
import app.usecase.addTo
import app.usecase.subscribe
import app.usecase.subscribeWithDefaults
import app.vpn.ServiceStateException2
import app.vpn.StateException
import app.vpn.UnableToRestoreException

class GiftProductViewModel(
    val subscribePlanUseCase: BillingMapAction,
    val restorePurchaseUseCase: PurchaseFlow,
    val purchaseItemUseCase: PurchaseFlow2,
    val disposeOfferUseCase: PromoCodeUseCase,
    val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    val analyticsPipe: EventRelay
) : BaseViewModel<GiftProductFragment.Destination, GiftProductViewModel.GiftState, GiftProductFragmentArgs>() {

    /**
     * The loaded product, kept apart from state, which holds progress and errors.
     */
    val screenState = MutableLiveData<State>()
    /**
     * Caller taken from the arguments, also sent as the analytics location. When it is null or
     * empty, dismissal navigates BACK; otherwise it goes through the deep-link handler to MAIN.
     */
    var source: String? = null

    override fun onEnter(args: GiftProductFragmentArgs?) {
        val giftProductArgs = args as GiftProductFragmentArgs?
        state.postValue(GiftState.LoadingState)
        // Clears any product from an earlier visit, so restore and dismiss stay inert until the
        // new load finishes.
        screenState.postValue(State())
        source = giftProductArgs?.caller

        // Missing UTM values are sent as empty strings, and a missing caller as external_link.
        analyticsPipe.send(
            AppEvent.PaywallShown(
                location = source ?: "external_link",
                screenName = "gift_offer",
                utmMedium = giftProductArgs?.utmMedium ?: "",
                utmSource = giftProductArgs?.utmSource ?: "",
                utmCampaign = giftProductArgs?.utmCampaign ?: ""
            )
        )

        // Without a product argument nothing loads and screenState keeps its empty State; a load
        // error resets it the same way through ClearStateOnErrorAction.
        giftProductArgs?.product?.let {
            disposables.addTo(
                subscribePlanUseCase.subscribe(
                    it,
                    onLoadComplete = { inAppItem -> screenState.postValue(State(inAppItem)) },
                    onError = ClearStateOnErrorAction(this))
            )
        }
    }

    /**
     * Maps a failure to an error state by its type; the first matching branch wins, and
     * unrecognised types fall to GenericErrorState.
     */
    fun handleError(throwable: Throwable) {
        val errState = when (throwable) {
            is ServiceStateException2 -> GiftState.ErrorState.NoNetworkErrorState
            is StateException -> GiftState.ErrorState.NothingToRestoreState
            is UnableToRestoreException -> GiftState.ErrorState.UnableToRestoreState(ShowLoadingAction(this))
            else -> GiftState.ErrorState.GenericErrorState
        }
        state.postValue(errState)
    }

    /**
     * Returns null without disposing when no product has loaded; otherwise disposes the offer with
     * close set.
     */
    fun onDismiss() = screenState.value?.product?.let { disposeOffer(it.sku, true) }

    /**
     * Disposes the offer for sku, then navigates on completion. With close true (dismissal), it
     * goes BACK or to MAIN depending on source. With close false (after a restore or
     * CompletedStateAction), it goes to THANK_YOU.
     */
    fun disposeOffer(sku: String, close: Boolean) {
        disposables.addTo(
            disposeOfferUseCase.subscribeWithDefaults(
                sku, onComplete = {
                    if (close) {
                        if (source.isNullOrEmpty()) {
                            navigate(GiftProductFragment.Destination.BACK)
                        } else {
                            checkDeepLinkFacadeUseCase.handleDeepLink(false,
                                postFunc = { navigate(GiftProductFragment.Destination.MAIN) }
                            )
                        }
                    } else {
                        navigate(GiftProductFragment.Destination.THANK_YOU)
                    }
                }
            )
        )
    }

    /**
     * Does nothing if no product is loaded. ProcessingState is posted before the flow starts,
     * success repeats CompletedStateAction's two steps, and failures go through handleError.
     */
    fun restorePurchase(showAlerts: Boolean) {
        screenState.value?.product?.let { inAppItem ->
            state.postValue(GiftState.ProcessingState)
            disposables.addTo(
                restorePurchaseUseCase.runPurchaseFlow(
                    showAlerts,
                    {
                        state.postValue(GiftState.CompletedState)
                        disposeOffer(inAppItem.sku, false)
                    },
                    { handleError(it) }
                )
            )
        }
    }


    /**
     * A null product means it has not loaded yet or was cleared after an error.
     */
    data class State(val product: InAppItem? = null)

    sealed class GiftState {
        object LoadingState : GiftState()
        object ProcessingState : GiftState()
        object CompletedState : GiftState()
        /**
         * Each error carries a message resource, a retry flag and a callback action; only
         * UnableToRestoreState is retryable and takes its action from the caller.
         */
        sealed class ErrorState(val action: (() -> Unit)) :
            GiftState() {
            abstract val messageRes: Int
            abstract val retryable: Boolean

            abstract fun perform()

            object GenericErrorState : ErrorState(action = GenericErrorAction) {
                override val messageRes: Int =
                    R.string.generic_error_msg

                override val retryable: Boolean = false

                override fun perform() {
                }
            }

            object NoNetworkErrorState : ErrorState(action = NoNetworkErrorAction) {
                override val messageRes: Int = R.string.no_network_error_msg

                override val retryable: Boolean = false

                override fun perform() {
                }
            }

            object NothingToRestoreState : ErrorState(action = NothingToRestoreAction) {
                override val messageRes: Int =
                    R.string.billing_error_msg_nothing_to_restore

                override val retryable: Boolean = false

                override fun perform() {
                }
            }

            class UnableToRestoreState(action: (() -> Unit)) : ErrorState(action = action) {
                override val messageRes: Int =
                    R.string.billing_error_msg_unable_to_restore

                override val retryable: Boolean = true

                override fun perform() {
                }
            }
        }
    }
}
