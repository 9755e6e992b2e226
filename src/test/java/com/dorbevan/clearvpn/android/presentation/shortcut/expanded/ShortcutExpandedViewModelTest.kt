/*
 * Builds a real ShortcutExpandedViewModel over a cluster repository synced from the backend rule
 * and hands it to Koin. A ShortcutExpandedFragment for the streaming group is then hosted in a
 * bare FragmentActivity. After waiting for the rows to lay out, the test taps them and calls
 * connectSelectedShortcut. Picks are read from the ErrorLiveData given to ShortcutSelectPublisher,
 * navigation from the view model's commands, and connections from the list that
 * syncedClusterRepository fills. Koin must be restarted with this instance before the fragment is
 * added, so the fragment resolves the very view model the test inspects.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.expanded

import app.vpn.answering
import app.vpn.syncedClusterRepository
import app.work.TestWorkManager
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.connection.BillingStateUseCase
import app.connection.CountryListType
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutsStateUseCase
import app.core.ErrorLiveData
import app.core.EventRelay
import app.model.ServerShortcut
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Streaming list of a group (backend groups through the Room store): the screen shows its rows, a tapped free row goes home as the pick, try again connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutExpandedViewModelTest {
    /**
     * Instance rule, so each test gets a fresh backend.
     */
    @get:Rule val app = BackendRule()

    @Before
    fun runOnCallingThread() {
        // Trampoline runs io and computation work on the calling thread, so the Rx chains behind
        // the view model finish within the looper idles below instead of racing them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        // The test starts its own Koin, so it is stopped here. reset removes the scheduler
        // handlers, so later tests get the real schedulers.
        stopKoin()
        RxJavaPlugins.reset()
    }


    /**
     * The one profile every observeUpdates subscriber receives. Flowable.just emits it once and
     * then completes.
     */
    private val profile = ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
        true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
        false, false, false, 1, 5, "", 0, 3, "", 1)

    @Test
    fun streamingRowsLoadAPickGoesHomeAndTryAgainConnects() {
        // Signed in first, so the repository built below syncs groups from a backend that already
        // has a session.
        app.signInAsGuest("phone-1")
        val context: Context = ApplicationProvider.getApplicationContext()
        TestWorkManager.install(context)
        val connected = mutableListOf<ServerShortcut>()
        // connected collects every ServerShortcut the repository is asked to connect; the
        // assertions read it later.
        val repository = app.syncedClusterRepository(context, connected)
        // answering returns a SubscriptionSettings whose observeUpdates gives the flowable above.
        // The BillingBackend below is built from an empty map, so it has no such answers.
        val profiles = answering(SubscriptionSettings::class.java, mapOf("observeUpdates" to Flowable.just(profile)))
        // The publisher posts picks here; the test consumes them in place of a home screen.
        val selections = ErrorLiveData()
        val viewModel = ShortcutExpandedViewModel(ShortcutsStateUseCase(repository, profiles), ShortcutParamsUpdater(repository),
            ShortcutController(repository), ShortcutReconnector(repository),
            BillingStateUseCase(profiles, answering(BillingBackend::class.java, emptyMap())),
            ShortcutSelectPublisher(selections), EventRelay())
        // Any Koin already running is stopped, so the fragment resolves exactly this view model
        // instance and a fresh ShortcutsControllerExpanded.
        stopKoin()
        startKoin { modules(module { viewModel { viewModel }; factory { ShortcutsControllerExpanded() } }) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // groupId selects the synced streaming group; caller is passed as the fragment's arguments
        // expect.
        val fragment = ShortcutExpandedFragment().apply { arguments = bundleOf("groupId" to "g-streaming", "caller" to "detail") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Gives the fragment's view a NavController, so navigation lookups from the fragment find
        // one.
        Navigation.setViewNavController(fragment.requireView(), NavController(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rvDetailShortcuts)!!
        // Polls up to 100 times, sleeping 20 ms and draining the main looper, until the list has
        // children (about 2 s at most). It never fails on its own; the key-set assertion below
        // does.
        repeat(100) { if (list.childCount == 0) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // Keys each bound row by its title text, so the key set proves that both rows, and nothing
        // else, were bound.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvShortcutDetailStreamTitle)!!.text.toString() }
        assertEquals(setOf("Video UK", "Video US"), rows.keys)

        // A tapped free row is handed to home as a streaming pick, and home is shown.
        rows.getValue("Video UK").performClick()
        // Lets the click's main-thread work finish before the LiveData is read.
        ShadowLooper.idleMainLooper()
        // consume hands the event out once. The second !! fails the test if nothing was published.
        val picked = selections.liveData.value!!.consume()!!
        assertEquals("s-video-uk" to CountryListType.Streaming, picked.shortcutConnection.shortcut.shortcut.id to picked.selectionSource.selector)
        // The same tap also emits the HOME command.
        assertEquals(ShortcutExpandedFragment.Action.HOME, viewModel.commands.value!!.content)

        // Try again connects the group's shortcut through the VPN manager.
        viewModel.connectSelectedShortcut()
        // Exactly one connection so far, for group g-streaming.
        assertEquals(listOf("g-streaming"), connected.map { it.groupId })

        // Connecting after tapping the other row uses that row, not the group's stored last pick.
        rows.getValue("Video US").performClick()
        ShadowLooper.idleMainLooper()
        viewModel.connectSelectedShortcut()
        // last() is the newest connection; its shortcut id is the US row's, not the UK pick made
        // earlier.
        assertEquals("s-video-us", connected.last().shortcutId)
    }
}
