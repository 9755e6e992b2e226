/*
 * Drives the product screen. onEnter resets the screen, keeps the link and caller from the
 * navigation args, sends a PaywallShown analytics event and subscribes to the product lookup,
 * whose result lands in State. disposeOffer runs the offer use case and, on success, picks the
 * exit screen from allowRestore and linkSource. Failures become ProductEvent objects on events,
 * the LiveData the screen watches for loading, restored and error messages. Each subscription is
 * added to the base class's disposables.
 */
package com.dorbevan.clearvpn.android.presentation.product

import app.product.ProductFragmentArgs
import androidx.lifecycle.MutableLiveData
import app.core.EventRelay as AnalyticsPipe
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.product.ProductFragment.ProductCommand as ProductScreen
import app.usecase.addTo
import app.usecase.execute
import app.usecase.subscribeWithDefaults
import app.model.InAppItem
import app.connection.DeepLinkLauncher as CheckDeepLinkFacadeUseCase
import app.connection.PromoCodeUseCase as DisposeOfferUseCase
import app.connection.MarketingParamsUseCase as PrepareCompanyUrlUseCase
import app.connection.PurchaseFlow2 as PurchaseItemUseCase
import app.connection.PurchaseFlow as RestorePurchaseUseCase
import app.connection.BillingMapAction as SubscribeFlow
import base.BaseViewModel
import androidx.navigation.NavArgs
import app.vpn.ServiceStateException
import app.vpn.StateException
import app.vpn.UnableToRestoreException
import app.analytics.AppEvent as AnalyticsEvent
import app.support.actionUrlBundle

class ProductViewModel(
    val subscribePlanUseCase: SubscribeFlow,
    val restorePurchaseUseCase: RestorePurchaseUseCase,
    val purchaseItemUseCase: PurchaseItemUseCase,
    val disposeOfferUseCase: DisposeOfferUseCase,
    val checkDeepLinkFacadeUseCase: CheckDeepLinkFacadeUseCase,
    val prepareCompanyUrlUseCase: PrepareCompanyUrlUseCase,
    val analyticsPipe: AnalyticsPipe,
) : BaseViewModel<ProductScreen, ProductViewModel.State, NavArgs>() {
    /**
     * Alias for the base class's state, so the postValue and value calls below read and write the
     * screen state.
     */
    private val _state get() = state

    // The terms actions and the screen name these forms.
    fun navigateWithBundle(command: ProductScreen, args: android.os.Bundle?) = navigate(command, args)
    /**
     * This is a getter rather than a stored property, so it reads events at call time even though
     * events is declared below it.
     */
    val messageEvent get() = events

    /**
     * Product link from the last onEnter; it is null when no args or no product were given.
     * RetryPurchaseAction reuses it.
     */
    var linkUrl: String? = null

    /**
     * Caller from the args. When this is null or empty, backTarget and disposeOffer choose BACK;
     * otherwise they choose MAIN.
     */
    var linkSource: String? = null

    /**
     * Written with postValue from any thread, and holds only the latest event: Idle, Loading,
     * Restored or an error.
     */
    val events = MutableLiveData<ProductEvent>()

    /**
     * Where leaving this screen goes: back when opened without a caller, else main (as after a
     * purchase); never null while the screen shows.
     */
    val backTarget: ProductScreen?
        get() = if (linkSource.isNullOrEmpty()) ProductScreen.BACK else ProductScreen.MAIN

    fun navigateBack(target: ProductScreen, fromSystemBack: Boolean) = navigate(target)

    /** The close button: leaves the screen the way back does. */
    fun onCloseClick(reason: Int) {
        backTarget?.let { navigateBack(it, false) }
    }

    /** Reload after a failed product lookup: enters the screen again with the same arguments. */
    fun onRetryClick(args: NavArgs?) = onEnter(args)


    /**
     * Posts Idle and an empty State first, so a retry through onRetryClick clears the old product
     * and error before the new lookup.
     */
    override fun onEnter(args: NavArgs?) {
        events.postValue(ProductEvent.Idle)
        _state.postValue(State())

        // Null args leave linkUrl and linkSource null, and the analytics event falls back to the
        // defaults below.
        with(args as ProductFragmentArgs?) {
            linkUrl = this?.product
            linkSource = this?.caller
            // Analytics always gets non-null values, with "external_link" for a missing caller and
            // empty strings for the rest. The fields above keep the raw nulls.
            val safeLinkSource = this?.caller ?: "external_link"
            val safeUrl = this?.product ?: ""
            val safeMedium = this?.utmMedium ?: ""
            val safeSource = this?.utmSource ?: ""
            val safeCampaign = this?.utmCampaign ?: ""
            analyticsPipe.send(
                AnalyticsEvent.PaywallShown(
                    safeLinkSource,
                    safeUrl,
                    safeMedium,
                    safeSource,
                    safeCampaign
                )
            )
            // The lookup runs only when there is a product link. On success it posts State(product
            // = item); on failure it resets to an empty State, but only if a state value is
            // already set.
            linkUrl?.let {
                addTo(
                    disposables,
                    subscribePlanUseCase.execute(it, { item ->
                        _state.postValue(State(product = item))
                    }, {
                        if (_state.value != null) {
                            _state.postValue(State())
                        }
                    })
                )
            }
        }
    }

    /**
     * Acts only when the offer use case succeeds. With allowRestore true, it goes BACK if there is
     * no caller; otherwise it runs deep-link handling with false and goes to MAIN from its
     * callback. With allowRestore false, it goes to THANK_YOU. PurchaseProductAction and
     * RetryPurchaseAction both pass false, so they end on THANK_YOU.
     */
    fun disposeOffer(offerId: String, allowRestore: Boolean) {
        addTo(
            disposables,
            disposeOfferUseCase.subscribeWithDefaults(
                offerId,
                {
                    if (allowRestore) {
                        if (linkSource.isNullOrEmpty()) {
                            navigate(ProductScreen.BACK)
                        } else {
                            checkDeepLinkFacadeUseCase.handleDeepLink(false) {
                                navigate(ProductScreen.MAIN)
                            }
                        }
                    } else if (!allowRestore) {
                        navigate(ProductScreen.THANK_YOU)
                    }
                }
            )
        )
    }

    /**
     * Maps a failure to a fixed error object by type. The branches are checked in order, so the
     * first matching type wins, and any other throwable becomes GenericError.
     */
    fun postErrorEvent(error: Throwable) {
        events.postValue(
            when (error) {
                is ServiceStateException -> ProductEvent.ErrorEvent.NoNetworkError
                is StateException -> ProductEvent.ErrorEvent.NothingToRestoreError
                is UnableToRestoreException -> ProductEvent.ErrorEvent.UnableToRestoreError
                else -> ProductEvent.ErrorEvent.GenericError
            }
        )
    }

    /**
     * A null product means the product is not loaded yet or the lookup failed.
     */
    data class State(
        val product: InAppItem? = null,
    )

    sealed class ProductEvent {
        object Loading : ProductEvent()
        object Idle : ProductEvent()
        object Restored : ProductEvent()
        /**
         * Each error supplies a string resource for its message. All four errors here pass an
         * empty action and have empty onShown and onDismissed.
         */
        sealed class ErrorEvent(val action: () -> Unit) : ProductEvent() {
            abstract fun onShown()
            abstract val messageRes: Int
            abstract fun onDismissed()

            object GenericError : ErrorEvent({}) {
                override val messageRes: Int = R.string.generic_error_msg
                override fun onShown() {}
                override fun onDismissed() {}
            }

            object NoNetworkError : ErrorEvent({}) {
                override val messageRes: Int = R.string.no_network_error_msg
                override fun onShown() {}
                override fun onDismissed() {}
            }

            object NothingToRestoreError : ErrorEvent({}) {
                override val messageRes: Int = R.string.billing_error_msg_nothing_to_restore
                override fun onShown() {}
                override fun onDismissed() {}
            }

            object UnableToRestoreError : ErrorEvent({}) {
                override val messageRes: Int = R.string.billing_error_msg_unable_to_restore
                override fun onShown() {}
                override fun onDismissed() {}
            }
        }
    }
}
