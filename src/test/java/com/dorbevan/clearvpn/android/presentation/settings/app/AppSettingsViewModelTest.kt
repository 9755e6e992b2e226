/*
 * Checks that AppSettingsViewModel builds its state from the profile stream and the retry signal
 * together. SubscriptionSettings is a java.lang.reflect.Proxy that answers by method name,
 * returning null for any method not listed, and it is wrapped in a real DeviceStateStream. The io
 * scheduler is swapped for trampoline so Rx work runs on the calling thread. onEnter, a retry
 * emission and one main-looper drain then produce the state that is read.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app

import android.app.Application
import app.account.PersonalInfo
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.connection.DeviceStateStream
import app.core.EventRelay
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.presentation.stub
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app settings screen's state: the profile fills the account part, the retry signal the language name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsViewModelTest {
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun profileUpdateKeepsTheLanguageName() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The email and flags in this row are what the assertions read back through personalInfo.
        val profile = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
            true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
            true, false, false, 1, 5, "", 0, 3, "", 1)
        // Each Flowable.just emits once and completes, so the view model sees exactly one profile
        // and one alerts value.
        val settings = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, method, _ ->
            when (method.name) {
                "observeStatus" -> Flowable.just(ProfileWithDevicesEntity(profile, emptyList()))
                "observeAlerts" -> Flowable.just(false)
                "getSessionToken" -> ""
                "isLoggedIn" -> true
                else -> null
            }
        } as SubscriptionSettings
        val viewModel = AppSettingsViewModel(DeviceStateStream(settings), stub(), stub(), EventRelay())

        viewModel.onEnter(null)
        // Both calls come before the looper drain, so the single idle delivers the state after
        // both have been applied.
        viewModel.retrySignal.onNext(Unit)
        ShadowLooper.idleMainLooper()

        val state = viewModel.state.value!!
        assertEquals("a@b.c", (state.personalInfo as PersonalInfo.AccountInfo).email)
        assertTrue(state.personalInfo.marketingOptIn)
        // No application locale is set in this test, and the name expected is English.
        assertEquals("English", state.currentLocaleName)
    }
}
