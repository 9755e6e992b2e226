/*
 * Walks DevicesViewModel through a real account on BackendRule. The same email signs in twice,
 * first as phone-2 and then as phone-1, which gives the account two devices. A
 * ProfileRepositoryImpl over an in-memory Room database supplies the profile. After onEnter the
 * test waits for both ids, checks that the progress event settled and that only phone-1 is flagged
 * current, and cross-checks the debug bundle's currentDeviceId. It then removes phone-2 and waits
 * for the list to shrink.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AccountRepository as ProfileClient
import app.connection.AccountActionUseCase2
import app.connection.AccountIdentityUseCase
import app.connection.AccountSignInUseCase
import app.connection.DeviceStateStream
import app.connection.ProtocolRouteAction
import app.core.EventRelay
import app.core.LoadingState
import app.core.NavigationRelay
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.TextRelay
import app.model.RequestOneTimeCodeRequest
import app.model.ScreenAction
import app.model.VerifyOneTimeCodeRequest
import app.prefs.AppPreferencesStore
import app.vpn.AccountRepository
import app.vpn.ProfileRepositoryImpl
import app.work.WorkScheduler
import backend.BackendRule
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.presentation.standIn
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 11: the devices screen lists the account's devices, this one marked current (as the support bundle names it), and frees one (RemoveDevice) on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevicesViewModelTest {
    private val email = "someone@example.test"
    @get:Rule val app = BackendRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Polls the shown device ids, draining the main looper each round, until they equal `expected`
     * or 5 seconds pass, and returns what is shown last. On timeout the returned set differs, so
     * the caller's assertEquals reports the actual ids.
     */
    private fun DevicesViewModel.shownDevices(expected: Set<String>): Set<String>? {
        val end = System.currentTimeMillis() + 5_000
        do shadowOf(Looper.getMainLooper()).idle()
        while (state.value?.profileModel?.devices?.map { it.id }?.toSet() != expected && System.currentTimeMillis() < end)
        return state.value?.profileModel?.devices?.map { it.id }?.toSet()
    }

    @Test
    fun listShowsTheAccountsDevicesAndARemovedOneLeavesIt() {
        val accounts = AccountRepository(app.api, standIn { _, _ -> true }, NavigationRelay(), ResetSignals(), ScreenSignals(),
            RetrySignals(), RefreshSignals(), TextRelay(), app.state, Gson(), EventRelay())
        // Each round overwrites the stored device id and runs a full code request and
        // verification. phone-1 goes last, so its sign-in is the latest.
        for (device in listOf("phone-2", "phone-1")) {
            app.stored["device"] = device
            AccountActionUseCase2(accounts).createObservable(RequestOneTimeCodeRequest(email)).blockingAwait()
            accounts.sendReceipt(VerifyOneTimeCodeRequest(email, app.server.issuedCode(email))).blockingAwait()
        }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        val profiles = ProfileRepositoryImpl(store, context, ProfileClient(app.handler, app.stub), standIn { _, _ -> true }, stub(),
            EventRelay(), LoadingState(), WorkScheduler(context), Gson())
        val viewModel = DevicesViewModel(DeviceStateStream(profiles), ProtocolRouteAction(accounts, standIn()),
            AccountSignInUseCase(accounts, profiles), EventRelay())
        // Blocks until the write completes, so the profile is stored before onEnter starts
        // observing.
        profiles.updateAutoConnect(true).blockingAwait()
        // Set before onEnter, so the very first state can already tell which device is current.
        store.setUserName("phone-1") // this device's id, as the start's DeviceInfoInitializer stores it

        viewModel.onEnter(null)
        // Passing the expected set ends the wait as soon as both ids show; set comparison ignores
        // list order.
        assertEquals(setOf("phone-1", "phone-2"), viewModel.shownDevices(setOf("phone-1", "phone-2")))
        assertEquals(DevicesViewModel.UiEvent.Idle, viewModel.events.value) // the progress overlay is gone
        // Exactly one device may be flagged current, and it must be phone-1.
        assertEquals(listOf("phone-1"), viewModel.state.value!!.profileModel!!.devices.filter { it.isCurrent }.map { it.id })
        // The bundle is parsed as JSON, and its currentDeviceId must agree with the device marked
        // current on screen.
        val debugBundle = AccountIdentityUseCase(stub(), profiles).createCompletable(ScreenAction.Retry).blockingGet()
        assertEquals("phone-1", JSONObject(debugBundle).getString("currentDeviceId"))
        // removeDevice does not wait; the poll that follows waits for phone-2 to drop out of the
        // list.
        viewModel.removeDevice("phone-2")
        assertEquals(setOf("phone-1"), viewModel.shownDevices(setOf("phone-1")))
    }
}
