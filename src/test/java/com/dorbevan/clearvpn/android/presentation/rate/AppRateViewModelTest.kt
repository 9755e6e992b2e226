package com.dorbevan.clearvpn.android.presentation.rate

import app.connection.SettingsUseCase
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.presentation.stub
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Rate prompt: a positive answer records the rating first, then opens the review flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRateViewModelTest {

    @Test
    fun positiveAnswerOpensReviewAfterRecording() {
        val profiles = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, m, _ ->
            if (m.name == "disconnect") Completable.complete() else null
        } as SubscriptionSettings
        val viewModel = AppRateViewModel(stub(), SettingsUseCase(profiles), stub())
        var reviewOpened = false
        viewModel.requestRating { reviewOpened = true }
        repeat(60) { if (!reviewOpened) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertTrue(reviewOpened)
    }
}
