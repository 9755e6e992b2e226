/*
 * Checks how ReferralViewModel turns a profile's referral count and limit into friend slots. The
 * DeviceStateStream is built over a standIn that answers by method name and emits one profile. Io
 * work is moved onto the calling thread, and RxJavaPlugins is reset after each test so the
 * override does not leak.
 */
package com.dorbevan.clearvpn.android.presentation.settings.referral

import android.app.Application
import android.os.Looper
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.connection.DeviceStateStream
import app.connection.MarketingParamsUseCase
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.standIn
import com.dorbevan.clearvpn.android.presentation.stub
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Friend slots: the first referral-count slots are taken; the limit less the count stays free. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralViewModelTest {
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theFirstReferralCountSlotsAreTakenAndTheRestOfTheLimitIsFree() {
        // The trampoline runs io-scheduled work synchronously on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Per the assertions below, this profile yields two taken slots and a limit of five.
        val profile = ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
            true, true, "", "", "", 0, 0, 0, false, "", PaymentVendor.ANDROID, "", 0, "",
            false, false, false, 1, 5, "https://r/p1", 2, 5, "", 1)
        // observeStatus emits the profile with no devices, observeAlerts emits false, and any
        // other call answers null.
        val viewModel = ReferralViewModel(DeviceStateStream(standIn { name, _ ->
            when (name) {
                "observeStatus" -> Flowable.just(ProfileWithDevicesEntity(profile, emptyList()))
                "observeAlerts" -> Flowable.just(false)
                else -> null
            }
        }), MarketingParamsUseCase(stub()), EventRelay())

        viewModel.onEnter(null)
        // Idling delivers the results posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value!!
        // Worked through: a limit of 5 with a count of 2 gives two taken slots first, then 5 − 2 =
        // 3 free ones.
        assertEquals(listOf(true, true, false, false, false), state.friendSlots.map { it.isTaken })
        assertEquals(Triple(3, 2, 5), Triple(state.freeSlotsCount, state.takenSlotsCount, state.friendSlotsLimit))
    }
}
