/*
 * Runs the offer screen. It loads a prepared offer bundle into state and reports progress,
 * purchase and errors to the fragment through stateLiveData as OfferState values. onEnter reads
 * offerId from the navigation args and subscribes to the offer stream, sending errors to
 * OfferErrorHandler. Confirm and restore hand off to the purchase and restore use cases. Their
 * success callbacks post PurchasedState and call disposeOffer with isRetry false, which leads to
 * THANK_YOU. Back calls disposeOffer with isRetry true, which checks deep links and then navigates
 * to MAIN. Every failure passes through postErrorState, which maps the exception type to an error
 * state.
 */
package com.dorbevan.clearvpn.android.presentation.offer

import androidx.lifecycle.MutableLiveData

import com.dorbevan.clearvpn.android.R

import app.connection.DeepLinkLauncher
import app.connection.PromoBundleStream
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2 as PurchaseItemUseCase

import app.core.EventRelay

import app.model.PreparedOfferBundle

import app.usecase.plusAssign
import app.usecase.subscribe
import app.usecase.subscribeWithDefaults as subscribeWithParam

import app.vpn.ServiceStateException2 as NoNetworkException
import app.vpn.StateException
import app.vpn.UnableToRestoreException

import base.BaseViewModel

import androidx.navigation.NavArgs

import app.offer.OfferFragmentArgs as OfferArgs
import offers.OfferErrorHandler

class OfferViewModel(
    private val prepareOfferUseCase: PromoBundleStream,
    private val disposeOfferUseCase: PromoCodeUseCase,
    private val purchaseItemUseCase: PurchaseItemUseCase,
    private val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    private val restorePurchaseUseCase: PurchaseFlow,
    private val analyticsPipe: EventRelay,
) : BaseViewModel<OfferFragment.Event, OfferViewModel.State, NavArgs>() {

    /**
     * Set from the navigation args in onEnter; stays null when no args are given.
     */
    var offerId: String? = null
    /**
     * Written only with postValue, which may be called off the main thread; observers receive the
     * value on the main thread.
     */
    val stateLiveData = MutableLiveData<OfferState>()
    var firstLoad = true

    /**
     * A non-null state.value marks a loaded offer. The back, confirm and restore handlers test for
     * it before acting.
     */
    data class State(
        val offer: PreparedOfferBundle
    ) {
        /** The offer page's loading steps, as the fragment's web view reports them. */
        sealed class Page
        object Idle : Page()
        object Loading : Page()
        object Ready : Page()
        object Error : Page()
    }

    val loadingState = MutableLiveData<State.Page>()

    sealed class OfferState {

        object LoadingState : OfferState()
        object IdleState : OfferState()
        // Each error gives the fragment a message resource, two action handlers and a dismiss
        // action. Every object below passes empty lambdas for all of them.
        sealed class ErrorState(val dismissAction: () -> Unit) : OfferState() {
            abstract fun getMessageRes(): Int

            abstract fun onPrimaryAction()
            abstract fun onSecondaryAction()

            object UnknownErrorState : ErrorState({}) {
                override fun getMessageRes() = R.string.generic_error_msg

                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {}
            }

            object NoNetworkErrorState : ErrorState({}) {
                override fun getMessageRes() = R.string.no_network_error_msg

                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {}
            }

            object NothingToRestoreState : ErrorState({}) {
                override fun getMessageRes() = R.string.billing_error_msg_nothing_to_restore

                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {}
            }

            object UnableToRestoreState : ErrorState({}) {
                override fun getMessageRes() = R.string.billing_error_msg_unable_to_restore

                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {}
            }

            object GenericErrorState : ErrorState({}) {
                override fun getMessageRes() = R.string.generic_error_msg

                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {}
            }
        }

        object PurchasedState : OfferState()
    }

    /**
     * The first matching type wins. For example, UnableToRestoreException maps to
     * UnableToRestoreState, and any unmatched throwable maps to UnknownErrorState.
     */
    fun postErrorState(e: Throwable) {
        stateLiveData.postValue(
            when (e) {
                is NoNetworkException -> OfferState.ErrorState.NoNetworkErrorState
                is StateException -> OfferState.ErrorState.NothingToRestoreState
                is UnableToRestoreException -> OfferState.ErrorState.UnableToRestoreState
                else -> OfferState.ErrorState.UnknownErrorState
            }
        )
    }

    override fun onEnter(args: NavArgs?) {
        // Null args give a null offerId. Args of any other type throw ClassCastException.
        val navArgs = args as OfferArgs?
        offerId = navArgs?.offerId
        // The two posts run back to back. postValue dispatches only the latest pending value, so
        // observers may see just IdleState.
        stateLiveData.postValue(OfferState.LoadingState)
        stateLiveData.postValue(OfferState.IdleState)

        val loadDisposable = prepareOfferUseCase.subscribe(
                {
                    if (firstLoad) {
                        firstLoad = false
                    }
                    // From here the confirm and restore handlers can run, because state.value now
                    // holds the offer.
                    state.postValue(State(it))
                    stateLiveData.postValue(OfferState.PurchasedState)
                },
                OfferErrorHandler(this)
            )

        disposables += loadDisposable
    }

    fun disposeOffer(
        offerSku: String,
        isRetry: Boolean
    ) {

        // Releases the offer by SKU. Only on success does it choose the destination from isRetry.
        val disposable = disposeOfferUseCase.subscribeWithParam(offerSku, {
            if (isRetry) {
                // A retry checks pending deep links before going back to the main screen
                checkDeepLinkFacadeUseCase.handleDeepLink(false) {
                    navigate(OfferFragment.Event.MAIN)
                }
            } else if (!isRetry) {
                navigate(OfferFragment.Event.THANK_YOU)
            }
        })

        disposables += disposable
    }

    /**
     * Does nothing when no offer has been loaded.
     */
    fun retryOffer() {
        state.value?.run {
            offer?.run {
                disposeOffer(offerSku, isRetry = true)
            }
        }
    }

    /** Skip (page or back): releases the loaded offer and goes to the main screen. */
    fun onBackClicked() = state.value?.let { retryOffer() } ?: navigate(OfferFragment.Event.MAIN)

    /** Confirm: buys the offer's product; only a completed purchase reaches the thank-you screen. */
    fun onConfirmClicked(activity: android.app.Activity) {
        // Returns early when no offer is loaded, so no purchase starts.
        val offer = state.value?.offer ?: return
        // While in progress, LoadingState is posted. Completion runs RetryPurchaseAction and any
        // failure goes to postErrorState.
        disposables += purchaseItemUseCase.purchase(activity, offer.offerSku, "offer", "offer",
            onProgress = { stateLiveData.postValue(OfferState.LoadingState) },
            onComplete = RetryPurchaseAction(this, offer),
            onFailure = ::postErrorState)
    }

    /** Restore: a restored purchase releases the offer like a completed one. */
    fun onRestoreClicked() {
        // Returns early when no offer is loaded.
        val offer = state.value?.offer ?: return
        disposables += restorePurchaseUseCase.runPurchaseFlow(false, PurchaseRetryAction(this, offer), ::postErrorState)
    }
}
