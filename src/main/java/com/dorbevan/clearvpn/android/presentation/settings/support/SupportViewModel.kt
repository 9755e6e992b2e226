/*
 * Drives the support screen: it navigates to sub-screens, opens terms and rating through external
 * routes, and restores purchases. The small callback classes navigate by calling openScreen with a
 * Bundle. A restore posts Loading, then either Success followed by a move to THANK_YOU, or one
 * Error chosen by exception type. onEnter resets the state to Idle.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle
import app.support.routeToOwnAppOrStore
import app.support.routeViaWebHandler
import app.core.EventRelay
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R
import app.connection.MarketingParamsUseCase
import app.connection.ProfileFetchUseCase
import app.connection.PurchaseFlow
import app.vpn.ServiceStateException
import app.vpn.StateException
import app.vpn.UnableToRestoreException
import androidx.navigation.NavArgs
import app.usecase.addTo

class SupportViewModel constructor(
    val prepareSupportTagsUseCase: ProfileFetchUseCase,
    val prepareCompanyUrlUseCase: MarketingParamsUseCase,
    val restorePurchaseUseCase: PurchaseFlow,
    val analyticsPipe: EventRelay
) : BaseViewModel<SupportFragment.Screen, SupportViewModel.SupportState, NavArgs>() {

    /**
     * Updated only through postValue, so the callbacks of the purchase flow may run off the main
     * thread.
     */
    // The support click listeners name these members so.
    val analytics get() = analyticsPipe
    val supportUseCase get() = prepareSupportTagsUseCase
    val openUrlUseCase get() = prepareCompanyUrlUseCase
    /**
     * Public entry to navigate, so the callback classes can route with a screen and an optional
     * Bundle.
     */
    fun openScreen(screen: SupportFragment.Screen, args: Bundle?) = navigate(screen, args)
    /**
     * Delegates straight to restorePurchases, passing the flag through unchanged.
     */
    fun setAutoRenew(isManualRestore: Boolean) = restorePurchases(isManualRestore)

    /** Rating opens the store app where Play is installed, else the store's web page. */
    fun rateApp(context: Context) = context.routeToOwnAppOrStore(DeviceEntity(this), RateWebCallback(this))

    /**
     * The use case turns the fixed terms URL into the url given to the lambda. Only then is
     * routeViaWebHandler called, with Catalog and TermsBundleCallback, both of which open TERMS.
     * The returned handle is added to disposables.
     */
    fun openTerms(context: Context) {
        addTo(disposables, prepareCompanyUrlUseCase.execute("https://app-vendor.example/terms-of-service", { url: String ->
            context.routeViaWebHandler(url, Catalog(this), TermsBundleCallback(this))
        }))
    }

    /**
     * Errors map by the first matching is-check: ServiceStateException gives NetworkError,
     * StateException gives NothingToRestore, UnableToRestoreException gives PurchaseNotBelongs
     * with a PurchaseNotBelongsHelpAction bound to this view model, and any other throwable gives
     * GenericError.
     */
    fun restorePurchases(isManualRestore: Boolean) {
        // Posted before the flow starts, so progress shows until one of the callbacks below
        // replaces it.
        state.postValue(SupportState.Loading)
        disposables.addTo(
            restorePurchaseUseCase
                .runPurchaseFlow(
                    isManualRestore,
                    {
                        state.postValue(SupportState.Success)
                        navigate(SupportFragment.Screen.THANK_YOU)
                    },
                    { throwable ->
                        state.postValue(
                            when (throwable) {
                                is ServiceStateException -> SupportState.Error.NetworkError
                                is StateException -> SupportState.Error.NothingToRestore
                                is UnableToRestoreException -> SupportState.Error.PurchaseNotBelongs(PurchaseNotBelongsHelpAction(this))
                                else -> SupportState.Error.GenericError
                            }
                        )
                    })
        )
    }

    /**
     * Runs on each entry and ignores args, replacing any earlier Loading, Success or Error.
     */
    override fun onEnter(args: NavArgs?) {
        state.postValue(SupportState.Idle)
    }

    sealed class SupportState {
        object Idle : SupportState()
        object Loading : SupportState()
        object Success : SupportState()

        /**
         * action is the callback an Error carries. NetworkError, GenericError and NothingToRestore
         * each pass an empty lambda and an actionRes of 0, which is Android's null resource id,
         * and none of them is cancellable.
         */
        sealed class Error(val action: () -> Unit) : SupportState() {
            abstract fun actionRes(): Int
            abstract fun messageRes(): Int
            abstract fun isCancellable(): Boolean

            object NetworkError : Error({ }) {
                override fun actionRes() = 0
                override fun messageRes() = R.string.no_network_error_msg
                override fun isCancellable() = false
            }

            object GenericError : Error({ }) {
                override fun actionRes() = 0
                override fun messageRes() = R.string.generic_error_msg
                override fun isCancellable() = false
            }

            object NothingToRestore : Error({ }) {
                override fun actionRes() = 0
                override fun messageRes() = R.string.billing_error_msg_nothing_to_restore
                override fun isCancellable() = false
            }

            /**
             * This is the only error that takes its action from the caller and is cancellable. It
             * also adds titleRes, cancelRes and a no-op cancelAction, which callers can read only
             * after checking for this type.
             */
            class PurchaseNotBelongs(action: () -> Unit) : Error(action) {
                val titleRes = R.string.billing_error_title_purchase_not_belongs
                val messageResId = R.string.billing_error_msg_purchase_not_belongs
                val actionResId = R.string.billing_error_action_purchase_not_belongs_yes
                val cancelRes = R.string.billing_error_action_purchase_not_belongs_cancel
                val cancellable = true
                val cancelAction = { }

                override fun messageRes() = messageResId
                override fun actionRes() = actionResId
                override fun isCancellable() = cancellable
            }
        }
    }
}
