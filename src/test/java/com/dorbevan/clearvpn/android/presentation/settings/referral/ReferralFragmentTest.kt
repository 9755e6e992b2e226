/*
 * Drives the referral screen end to end under Robolectric. An account is signed in against the
 * backend rule's server with a one-time code, and a profile repository is built over an in-memory
 * Room database and three preference files. That repository's stream feeds a ReferralViewModel,
 * which Koin hands to ReferralFragment. The test waits for the link text, counts the friend rows,
 * taps share and checks the chooser intent. Koin is started inside the test and stopped in the
 * @After hook, so no global graph outlives a run.
 */
package com.dorbevan.clearvpn.android.presentation.settings.referral

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AccountRepository as ProfileClient
import app.connection.AccountActionUseCase2
import app.connection.DeviceStateStream
import app.connection.MarketingParamsUseCase
import app.core.EventRelay
import app.core.LoadingState
import app.core.NavigationRelay
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.TextRelay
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 36: the referral screen shows the account's link and five friend slots from the profile, and share sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralFragmentTest {
    private val email = "friend@example.test"
    /**
     * Supplies the backend API, its server, shared state and the stored map that the repositories
     * below are built over.
     */
    @get:Rule val app = BackendRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun close() {
        // Runs even when the test fails, so the next test can start its own Koin graph.
        stopKoin()
    }

    @Test
    fun showsTheProfilesLinkAndSlotsAndSharesTheLink() {
        val accounts = AccountRepository(app.api, standIn { _, _ -> true }, NavigationRelay(), ResetSignals(), ScreenSignals(),
            RetrySignals(), RefreshSignals(), TextRelay(), app.state, Gson(), EventRelay())
        // Written before the code request, so the sign-in steps below run with a device entry
        // present.
        app.stored["device"] = "phone-1"
        // Both calls block: the code is requested and then verified with the code the server
        // issued for that same address. The account is therefore signed in before the profile
        // repository is built.
        AccountActionUseCase2(accounts).createObservable(RequestOneTimeCodeRequest(email)).blockingAwait()
        accounts.sendReceipt(VerifyOneTimeCodeRequest(email, app.server.issuedCode(email))).blockingAwait()
        // Without allowMainThreadQueries Room would throw when a query runs on the test's main
        // thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        // The same always-true standIn is passed here as to the account repository above.
        val profiles = ProfileRepositoryImpl(store, context, ProfileClient(app.handler, app.stub), standIn { _, _ -> true }, stub(),
            EventRelay(), LoadingState(), WorkScheduler(context), Gson())
        // blockingAwait makes this write finish before the view model is built and subscribes.
        profiles.updateAutoConnect(true).blockingAwait()
        val referral = ReferralViewModel(DeviceStateStream(profiles), MarketingParamsUseCase(stub()), EventRelay())
        // Cleared first because startKoin fails when a Koin context is already running.
        stopKoin()
        // The definition returns the prebuilt instance, so the fragment's view model lookup gets
        // exactly this object.
        startKoin { modules(module { viewModel { referral } }) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReferralFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Gives the fragment's view a NavController, so any Navigation lookup from that view finds
        // one.
        Navigation.setViewNavController(fragment.requireView(), NavController(activity))
        val link = activity.findViewById<TextView>(R.id.tvReferralLink)!!
        val end = System.currentTimeMillis() + 5_000
        // The link arrives asynchronously, so the main looper is idled repeatedly until the text
        // is non-empty or five seconds pass. On timeout the loop just ends and the assertion below
        // fails.
        do shadowOf(Looper.getMainLooper()).idle() while (link.text.isEmpty() && System.currentTimeMillis() < end)

        // The shown text is the failure message, so a wrong or empty link is visible in the
        // report.
        assertTrue(link.text.toString(), link.text.startsWith("http://localhost/r/"))
        // The profile gives five friend slots, one child view each.
        assertEquals(5, activity.findViewById<LinearLayout>(R.id.llReferralFriends)!!.childCount)
        activity.findViewById<android.view.View>(R.id.ivReferralShare)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The share click starts a chooser, and its wrapped intent is read from EXTRA_INTENT
        // below.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Comparing pairs checks in one assertion that the inner intent is ACTION_SEND and that
        // its text equals the displayed link.
        assertEquals(Intent.ACTION_SEND to link.text.toString(), sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
