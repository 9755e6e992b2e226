/*
 * Drives AppSettingsFragment against BackendRule. It signs an account in with a one-time code and
 * loads a profile repository backed by an in-memory Room database. It then restarts Koin with a
 * module providing those objects next to settingsAppViewModel. The fragment sits in a bare
 * FragmentActivity and gets a NavController whose navigators only record destination ids, so
 * navigation is asserted without any screen being built. The test taps the newsletter switch, the
 * language row and the delete-account text in that order, waiting on the looper after each.
 * Finally it checks that the refresh entry is gone from BackendRule's stored values.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AccountRepository as ProfileClient
import app.connection.AccountActionUseCase2
import app.connection.AccountSignOutUseCase2
import app.connection.AccountSyncAction
import app.connection.DeviceStateStream
import app.core.EventRelay
import app.core.LoadingState
import app.core.NavigationRelay
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.TextRelay
import app.di.settingsAppViewModel
import app.model.RequestOneTimeCodeRequest
import app.model.VerifyOneTimeCodeRequest
import app.prefs.AppPreferencesStore
import app.vpn.AccountRepository
import app.vpn.ProfileRepositoryImpl
import app.work.WorkScheduler
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.presentation.standIn
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 30/10: the newsletter switch is saved on the stand-in backend, the language entry opens its sheet and a
 * confirmed deletion (AccountDeletion) opens Welcome with the session gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsFragmentTest {
    private val email = "someone@example.test"
    /**
     * As a JUnit rule it is set up afresh for every test. It supplies the api, state, handler,
     * stored values and the code-issuing server used below.
     */
    @get:Rule val app = BackendRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun close() {
        // Koin's context is global, so stopping it here keeps the graph started in the test from
        // reaching the next test.
        stopKoin()
    }

    /**
     * Polls `done`, draining the main looper before every check, for at most 5 seconds. On timeout
     * it returns quietly, so the assertion that follows is what reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do shadowOf(Looper.getMainLooper()).idle() while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun newsletterIsSavedAndDeletionReturnsToWelcome() {
        val accounts = AccountRepository(app.api, standIn { _, _ -> true }, NavigationRelay(), ResetSignals(), ScreenSignals(),
            RetrySignals(), RefreshSignals(), TextRelay(), app.state, Gson(), EventRelay())
        // Stored before the code exchange, so the sign-in below runs with this device id.
        app.stored["device"] = "phone-1"
        // blockingAwait on both steps keeps request before verification, and both finish before
        // any repository reads the account.
        AccountActionUseCase2(accounts).createObservable(RequestOneTimeCodeRequest(email)).blockingAwait()
        accounts.sendReceipt(VerifyOneTimeCodeRequest(email, app.server.issuedCode(email))).blockingAwait()
        // Main-thread queries are allowed because Robolectric runs the test, and the work it
        // drains, on the main thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        val profiles = ProfileRepositoryImpl(store, context, ProfileClient(app.handler, app.stub), standIn { _, _ -> true }, stub(),
            EventRelay(), LoadingState(), WorkScheduler(context), Gson())
        // Blocks until the write completes, so the profile exists before the view model starts
        // observing it.
        profiles.updateAutoConnect(true).blockingAwait()
        // Koin refuses to start while a context is already running, so any earlier one is stopped
        // first.
        stopKoin()
        startKoin {
            modules(module {
                single { DeviceStateStream(profiles) }
                single { AccountSyncAction(accounts, profiles) }
                single { AccountSignOutUseCase2(accounts, standIn()) }
                single { EventRelay() }
            }, settingsAppViewModel)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AppSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val opened = mutableListOf<Int>()
        val navController = NavController(activity).apply {
            // Both navigator names are registered so every destination type in nav_graph resolves.
            // Each navigate only appends the destination id to `opened` and returns it.
            for (name in listOf("fragment", "dialog")) navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination(name)
                override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
                    opened += destination.id
                    return destination
                }
                override fun popBackStack() = true
            })
            // setGraph opens the start destination. The explicit navigate then puts
            // appSettingsFragment on top, so the fragment's actions resolve from it.
            setGraph(R.xml.nav_graph)
            navigate(R.id.appSettingsFragment)
        }
        // Attaching the controller to the fragment's root view is what lets lookups from inside
        // the fragment find it.
        Navigation.setViewNavController(fragment.requireView(), navController)
        // No tap happens until the view model shows the signed-in email, that is, until the
        // profile has loaded.
        waitFor { fragment.viewModel.state.value?.personalInfo?.email == email }

        // The click must carry the opt-in to the backend and back into state; the wait ends once
        // marketingOptIn reads true.
        activity.findViewById<View>(R.id.switchAppSettingsNewsletter)!!.performClick()
        waitFor { fragment.viewModel.state.value?.personalInfo?.marketingOptIn == true }
        assertTrue(fragment.viewModel.state.value!!.personalInfo.marketingOptIn)

        activity.findViewById<View>(R.id.clAppSettingsLang)!!.performClick()
        waitFor { opened.last() == R.id.changeLanguageFragment }
        assertEquals(R.id.changeLanguageFragment, opened.last())

        activity.findViewById<View>(R.id.tvAppSettingsDeleteAcc)!!.performClick()
        // Deletion asks for confirmation in an AlertDialog; pressing its positive button confirms.
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { opened.last() == R.id.welcomeFragment }
        assertEquals(R.id.welcomeFragment, opened.last())
        // A null refresh entry shows the session was cleared from BackendRule's stored values.
        assertEquals(null, app.stored["refresh"])
    }
}
