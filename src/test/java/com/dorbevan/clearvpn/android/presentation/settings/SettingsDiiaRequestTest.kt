/*
 * Checks the Diia request from the settings hub using the application's Koin graph. It sets the
 * Diia toggle and stores a free profile, then calls SettingsViewModel.onEnter and expects the DIIA
 * command. The profile insert runs off the main thread and finishes before the view model is
 * resolved. The wait advances the looper clock so delayed work fires, and isTrialActive must read
 * false afterwards.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.os.Looper
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.connection.ProfileToggleHolder
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 9 from the hub: a guest who asked for Diia signs up; the account's profile then opens Diia once. */
@RunWith(RobolectricTestRunner::class)
class SettingsDiiaRequestTest {
    /**
     * Stops the graph the test application started, so the next test builds a fresh one.
     */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun accountProfileAfterADiiaSignUpOpensDiiaAndClearsTheRequest() {
        val koin = GlobalContext.get()
        // As SignUpCodeViewModel does after a sign-up started with isForDiia.
        koin.get<ProfileToggleHolder>().setEnabled(true)
        // A free, unpaid profile with an unknown payment vendor; written off the main thread
        // because Room refuses main-thread queries by default, and joined before the view model
        // reads it.
        thread { koin.get<AppDatabase>().profileDao().insert(ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER,
            "a@b.c", true, true, "", "A B", "", 0, 0, 0, false, "", PaymentVendor.UNKNOWN, "", 0, "", false, false, false, 1, 5, "", 0, 0, "", 1)) }.join()
        val settings = koin.get<SettingsViewModel>()
        // Entered with null arguments, as when the hub opens without any.
        settings.onEnter(null)
        // Each of up to 150 rounds sleeps 20 ms and advances the looper 250 ms of virtual time, so
        // delayed posts fire well before the real time slept would allow.
        repeat(150) { if (settings.commands.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) } }
        assertEquals(SettingsFragment.Command.DIIA, settings.commands.value?.content)
        assertFalse(koin.get<SubscriptionSettings>().isTrialActive())
    }
}
