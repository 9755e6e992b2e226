/*
 * Runs ShortcutViewModel over a repository synced with the backend rule, built from the real use
 * cases. Profile and billing data come from answering proxies. Io and computation work are moved
 * onto the test thread, while Room updates still arrive on the main looper, so the test idles it
 * between steps. The flow covers entering the screen, loading the modes and countries, keeping the
 * search text, handing a connect request to Home through the selection LiveData, and connecting.
 * RxJavaPlugins and the test WorkManager are reset afterwards.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.vpn.answering
import app.vpn.syncedClusterRepository
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.connection.BillingStateUseCase
import app.connection.NodeSelectHolder2
import app.connection.PingNodesUseCase
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutStateUseCase
import app.connection.WorkerComposerHolder
import app.core.ErrorLiveData
import app.core.EventRelay
import app.core.ResultLiveData
import app.model.ServerShortcut
import app.model.ShortcutMode
import app.ui.shortcut.NodeSortMode
import app.ui.shortcut.ShortcutDetailFragmentArgs
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import app.work.TestWorkManager
import app.work.WorkScheduler
import backend.BackendRule
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Shortcut detail (Room store updates arrive on the main looper): the synced groups give the modes and countries, search input is kept, a row tap selects it, connect reaches the VPN manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutViewModelTest {
    @get:Rule val app = BackendRule()

    @Before
    fun runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Io and computation work both run synchronously on the calling thread, so debounced or
        // scheduled steps finish within a call.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        RxJavaPlugins.reset()
        TestWorkManager.reset()
    }


    /**
     * A free account whose active subscription is reported by observeUpdates below.
     */
    private val profile = ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
        true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
        false, false, false, 1, 5, "", 0, 3, "", 1)

    @Test
    fun detailListsModesAndCountriesSearchesAndConnects() {
        // The guest sign-in must come before the repository is synced.
        app.signInAsGuest("phone-1")
        val context: Context = ApplicationProvider.getApplicationContext()
        TestWorkManager.install(context)
        val connected = mutableListOf<ServerShortcut>()
        // The repository records each shortcut it connects into connected, which the last
        // assertion reads.
        val repository = app.syncedClusterRepository(context, connected)
        // Only observeUpdates is answered, with the profile above.
        val profiles = answering(SubscriptionSettings::class.java, mapOf("observeUpdates" to Flowable.just(profile)))
        // The selection publisher posts to this LiveData, and the assertion below reads from it.
        val selections = ErrorLiveData()
        val viewModel = ShortcutViewModel(ShortcutStateUseCase(repository, profiles), ShortcutParamsUpdater(repository),
            ShortcutController(repository), ShortcutReconnector(repository),
            BillingStateUseCase(profiles, answering(BillingBackend::class.java, emptyMap())), PingNodesUseCase(repository),
            WorkerComposerHolder(WorkScheduler(context)), NodeSelectHolder2(ResultLiveData()),
            ShortcutSelectPublisher(selections), EventRelay())
        // Supplies the context the view model asks for while working.
        viewModel.contextProvider = { context }

        viewModel.onEnter(ShortcutDetailFragmentArgs(caller = "home"))
        // Polls up to 100 times, sleeping 20 ms and idling the main looper, until the details are
        // loaded.
        repeat(100) { if (viewModel.state.value?.details == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        val details = viewModel.state.value!!.details!!
        // Streaming modes come before the country pickers, and the countries are in title order.
        assertEquals(listOf(ShortcutMode.Streaming to "Video UK", ShortcutMode.Picker to "Germany", ShortcutMode.Picker to "United States"),
            details.shortcuts.map { it.mode to it.shortcut.shortcut.title })
        // Alphabet is the sort mode with no user choice.
        assertEquals(NodeSortMode.Alphabet, viewModel.state.value!!.sortMode)

        viewModel.searchQueries.onNext("germany")
        ShadowLooper.idleMainLooper()
        // The search text is kept in the state exactly as typed.
        assertEquals("germany", viewModel.state.value!!.inputState)

        // A subscriber's tap on connect hands the selection to home and goes back; the refresh connects it.
        viewModel.connectRequests.onNext {}
        ShadowLooper.idleMainLooper()
        // consume() takes the pending selection, which must be the detail's last selected
        // shortcut.
        assertEquals(details.lastSelectedShortcut, selections.liveData.value!!.consume()!!.shortcutConnection)
        assertEquals(ShortcutCommand.BACK, viewModel.commands.value!!.content)
        viewModel.connectSelected()
        // One connect, to the Germany shortcut.
        assertEquals(listOf("s-de"), connected.map { it.shortcutId })
    }
}
