/*
 * Holds the devices screen's profile state and its one-off UI events. onEnter posts Loading,
 * resets State and subscribes to the profile stream; each emission posts Idle and stores the new
 * profile. Removing a device posts Loading, then Idle or an error event, and the shorter list
 * itself arrives through the profile stream. Sharing and account creation post ActionClicked and
 * navigate through DevicesFragment actions, and all subscriptions are added to disposables.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import androidx.lifecycle.MutableLiveData
import com.dorbevan.clearvpn.android.R
import app.account.ProfileModel
import app.connection.AccountSignInUseCase
import app.connection.DeviceStateStream
import app.connection.ProtocolRouteAction
import app.core.EventRelay
import app.usecase.execute
import app.usecase.addTo
import app.model.RemoveDeviceRequest
import app.model.Slot
import app.account.PersonalInfo
import app.ui.callbacks.DevicesListState
import app.vpn.ServiceStateException2
import android.os.Bundle
import base.BaseViewModel
import androidx.navigation.NavArgs

class DevicesViewModel(
    private val subscribeProfileUseCase: DeviceStateStream,
    private val prepareProfileUrlUseCase: ProtocolRouteAction,
    private val removeDeviceUseCase: AccountSignInUseCase,
    private val analyticsPipe: EventRelay
)
    : BaseViewModel<DevicesFragment.Action,
        DevicesViewModel.State, NavArgs>()
{
    data class State(
        val profileModel: ProfileModel = ProfileModel()
    )

    /**
     * events carries transient signals kept apart from state; postValue lets them be sent from any
     * thread, and if several are posted before the main thread handles them, only the latest is
     * delivered.
     */
    val events: MutableLiveData<UiEvent> = MutableLiveData()

    sealed class UiEvent {

        object Idle : UiEvent()
        object Loading : UiEvent()
        object ActionClicked : UiEvent()


        // Errors carry their message and an action that does nothing by default
        sealed class ErrorEvent(val errorAction: Function0<Unit>) : UiEvent() {
            /**
             * Both error objects pass an empty errorAction and have empty onRetry and onDismiss,
             * so only their message differs.
             */
            object NoNetworkError : ErrorEvent({}) {
                override val messageRes: Int = R.string.no_network_error_msg
                override fun onRetry() {}
                override fun onDismiss() {}
            }

            object GenericError : ErrorEvent({}) {
                override val messageRes: Int = R.string.generic_error_msg
                override fun onRetry() {}
                override fun onDismiss() {}
            }

            abstract val messageRes: Int

            abstract fun onDismiss()

            abstract fun onRetry()
        }
    }


    override fun onEnter(args: NavArgs?) {
        events.postValue(UiEvent.Loading)
        // The state is reset before subscribing, so a new entry does not show the previous
        // profile.
        state.value = State()

        disposables.addAll(subscribeProfileUseCase.execute(::onSubscribeProfileEvent))
    }

    private fun onSubscribeProfileEvent(profileModel: ProfileModel) {
        events.postValue(UiEvent.Idle) // the profile is loaded
        state.apply {
            // The current State is copied so its other fields are kept; if no value has been set
            // yet, a new State is built from the profile.
            postValue(this.value?.copy(profileModel = profileModel) ?: State(profileModel = profileModel))
        }
    }

    /** The list the screen shows: the account's devices, its limit, and whether it is a guest's. */
    fun devicesListState(profile: ProfileModel): DevicesListState = DevicesListState(
        devices = profile.devices,
        deviceLimit = profile.personalInfo.devicesLimit,
        isGuest = profile.personalInfo is PersonalInfo.GuestInfo
    )

    /**
     * Navigation with optional Bundle arguments, callable from handlers outside this class such as
     * ShareDownloadHandler.
     */
    fun dispatch(action: DevicesFragment.Action, args: Bundle? = null) = navigate(action, args)

    /** Frees the device's slot; the profile stream then brings the shorter list. */
    fun removeDevice(deviceId: String) {
        events.postValue(UiEvent.Loading)
        // On success only Idle is posted. A ServiceStateException2 maps to NoNetworkError and any
        // other failure to GenericError.
        disposables.addTo(removeDeviceUseCase.subscribeWithDefaults(RemoveDeviceRequest(deviceId), {
            events.postValue(UiEvent.Idle)
        }, { error ->
            events.postValue(if (error is ServiceStateException2) UiEvent.ErrorEvent.NoNetworkError else UiEvent.ErrorEvent.GenericError)
        }))
    }

    /** Add a device: the download page's address (with the new-device mark) to share. */
    fun shareDownloadLink() {
        // Slot.Full is passed to the URL action, and the resulting string reaches
        // ShareDownloadHandler.
        disposables.addTo(prepareProfileUrlUseCase.execute(Slot.Full, ShareDownloadHandler(this)))
    }

    /** A guest makes an account to use it on more devices. */
    fun createAccount() {
        // ActionClicked is posted before navigating to CREATE_ACCOUNT.
        ActionClickHandler(this).invoke()
        navigate(DevicesFragment.Action.CREATE_ACCOUNT)
    }
}
