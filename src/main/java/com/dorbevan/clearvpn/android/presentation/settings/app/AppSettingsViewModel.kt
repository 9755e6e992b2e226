/*
 * Drives the account settings screen. It keeps the screen State of profile, plan and locale name,
 * and reports progress through a separate event LiveData: loading, then content or ready, or an
 * error message. onEnter resets the state and subscribes the profile stream and the throttled
 * retry signal, each merging only its own fields into a copy of the current state.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.account.AccountPlanState
import app.account.PersonalInfo
import base.BaseViewModel
import app.connection.AccountSignOutUseCase2
import app.connection.AccountSyncAction
import app.connection.DeviceStateStream
import app.core.EventRelay
import app.model.capitalizedDisplayName
import app.support.getCurrentLocale
import app.usecase.addTo
import app.usecase.execute
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsFragment.Destination

class AppSettingsViewModel(
    val subscribeProfileUseCase: DeviceStateStream,
    val updateAccountSettingsUseCase: AccountSyncAction,
    val deleteAccountUseCase: AccountSignOutUseCase2,
    val analyticsPipe: EventRelay
) : BaseViewModel<Destination, AppSettingsViewModel.State, androidx.navigation.NavArgs>() {

    /////  Events handling

    val retrySignal: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()

    ///// UI events handling

    val eventLiveData: MutableLiveData<AppSettingsEvent> = MutableLiveData()

    /////  Data types

    sealed class AppSettingsEvent {

        // One-shot messages for the screen; both subtypes pass an empty onAction, make perform and
        // onDismissed no-ops, and differ only in their string resource.
        sealed class AppSettingsMessage(
            val onAction: () -> Unit
        ) : AppSettingsEvent() {

            abstract fun onDismissed()
            @get:StringRes
            abstract val messageRes: Int
            abstract fun perform()

            object GenericErrorMessage : AppSettingsMessage({}) {

                @StringRes
                override val messageRes: Int = R.string.generic_error_msg

                override fun onDismissed() = Unit
                override fun perform() = Unit
            }

            object NoNetworkErrorMessage : AppSettingsMessage({}) {

                override val messageRes: Int = R.string.no_network_error_msg

                override fun onDismissed() = Unit
                override fun perform() = Unit
            }
        }

        // LoadingEvent marks entry or a newsletter update in progress; ContentEvent follows each
        // profile emission; ReadyEvent follows a successful update.
        object LoadingEvent : AppSettingsEvent()

        object ContentEvent : AppSettingsEvent()

        object ReadyEvent : AppSettingsEvent()
    }

    /**
     * Defaults describe a guest with an empty plan and no locale name, so State() is a valid
     * starting value.
     */
    data class State(
        val personalInfo: PersonalInfo = PersonalInfo.GuestInfo(),
        val planInfo: AccountPlanState = AccountPlanState.EmptyPlan.EMPTY,
        val currentLocaleName: String = ""
    ) {

        override fun toString(): String {
            return "State(" +
                    "personalInfo=$personalInfo, " +
                    "planInfo=$planInfo, " +
                    "currentLocaleName=$currentLocaleName" +
                    ")"
        }
    }

    /////  State machine creation

    // The handlers and actions name the state screenState.
    val screenState get() = state

    /**
     * Each call resets the state and adds two more subscriptions to disposables.
     */
    override fun onEnter(args: androidx.navigation.NavArgs?) {
        eventLiveData.postValue(AppSettingsEvent.LoadingEvent)
        // The reset to defaults drops anything left from an earlier entry before the streams fill
        // it again.
        screenState.value = State()
        // throttleFirst passes one retry and ignores the rest for 4,000 ms on the main-thread
        // scheduler: taps at 0, 1 and 3.9 s give one locale refresh, and a tap at 4.1 s gives a
        // second.
        addTo(
            disposables,
            retrySignal.throttleFirst(4_000L, java.util.concurrent.TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                // Only the locale name is refreshed here; personal info and plan info in the copy
                // are kept.
                getCurrentLocale().capitalizedDisplayName.also { currentLocaleName ->
                    when (val state = screenState.value) {
                        null -> State(currentLocaleName = currentLocaleName)
                        else -> state.copy(currentLocaleName = currentLocaleName)
                    }.let(screenState::setValue)
                }
            }
        )
        // Each profile emission replaces personal info and plan info in a copy that keeps the
        // locale name, then posts ContentEvent every time.
        addTo(
            disposables,
            subscribeProfileUseCase.execute({ profile ->
                when (val state = screenState.value) {
                    null -> State(
                        personalInfo = profile.personalInfo,
                        planInfo = profile.planInfo
                    )
                    else -> state.copy(
                        personalInfo = profile.personalInfo,
                        planInfo = profile.planInfo
                    )
                }.let(screenState::setValue)
                eventLiveData.postValue(AppSettingsEvent.ContentEvent)
            })
        )
    }

    /** Saves the newsletter choice on the server; the profile refreshed after it shows the choice. */
    fun updateNewsletter(optIn: Boolean) {
        // Loading stays until PostReadyEventAction posts ReadyEvent or AppSettingsErrorHandler
        // posts an error message.
        eventLiveData.postValue(AppSettingsEvent.LoadingEvent)
        addTo(disposables, updateAccountSettingsUseCase.subscribeWithDefaults(
            app.model.UpdateAccountSettingsRequest(optIn), PostReadyEventAction(this), AppSettingsErrorHandler(this)))
    }

    /** Asks to confirm the deletion; a paid plan is told to cancel its subscription in the store first. */
    fun deleteAccountClicked() {
        // A missing state counts as unpaid: the ?. chain yields null, and only true selects the
        // premium message.
        val msgResId = if (screenState.value?.planInfo?.isPaid == true) R.string.settings_account_deletion_msg_premium
            else R.string.settings_account_deletion_msg
        navigate(Destination.DELETE, android.os.Bundle().apply { putInt("msgResId", msgResId) })
    }
}
