package com.dorbevan.clearvpn.android.presentation.settings

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.AccountActionResult
import app.vpn.ServiceStateException2
import app.vpn.TunnelStateException
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel.ViewState.ErrorState
import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val viewModel = SettingsViewModel(stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(),
        stub(), stub(), stub(), stub(), stub(), stub(), stub())

    private fun shownAfter(error: Throwable): Any? {
        viewModel.handleError(error)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun failuresMapToTheirErrorStates() {
        assertEquals(ErrorState.NoNetworkError, shownAfter(ServiceStateException2()))
        assertEquals(ErrorState.EmailNotFoundError, shownAfter(TunnelStateException()))
        assertEquals(ErrorState.GenericError, shownAfter(IllegalArgumentException()))
    }

    @Test
    fun manageAnswerForAppleOpensItsUrl() {
        val handler = SubscriptionStatusHandler(viewModel, ApplicationProvider.getApplicationContext())
        handler(AccountActionResult.Manage.Apple("https://apple.test/subs"))
        shadowOf(Looper.getMainLooper()).idle()
        val sent = viewModel.commands.value!!
        assertEquals(SettingsFragment.Command.SUBS_APPLE to "https://apple.test/subs", sent.content to sent.bundle!!.getString("actionUrl"))
        assertEquals(SettingsViewModel.ViewState.Message.ShowBillingMessage, viewModel.state.value)
    }
}
