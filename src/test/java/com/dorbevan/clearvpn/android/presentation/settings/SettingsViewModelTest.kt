/*
 * Checks how SettingsViewModel turns failures and account-action answers into screen state and
 * fragment commands. Each case reaches the view model either directly or through
 * SubscriptionStatusHandler. It then drains the Robolectric main looper so that posted updates
 * land, and reads `state` or `commands`. The shared `viewModel` takes `stub()` in all seventeen
 * slots. The store-subscription case builds its own instance, with a real AccountActionUseCase in
 * the sixth slot and a real EventRelay in the last.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.ProfileModel
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.bundles.toSubscription
import app.connection.AccountActionUseCase
import app.core.EventRelay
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

    /**
     * Idling the main looper runs anything handleError posted to it, so the value returned
     * reflects this error rather than the one before.
     */
    private fun shownAfter(error: Throwable): Any? {
        viewModel.handleError(error)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun failuresMapToTheirErrorStates() {
        // All three calls share one view model, so each assertion reads only the state its own
        // error left behind. IllegalArgumentException is expected to land on GenericError.
        assertEquals(ErrorState.NoNetworkError, shownAfter(ServiceStateException2()))
        assertEquals(ErrorState.EmailNotFoundError, shownAfter(TunnelStateException()))
        assertEquals(ErrorState.GenericError, shownAfter(IllegalArgumentException()))
    }

    @Test
    fun manageAnswerForAppleOpensItsUrl() {
        // The handler is called like a function with one result. For a Manage.Apple answer it must
        // send SUBS_APPLE with the URL under the actionUrl bundle key, and also leave
        // ShowBillingMessage as the state.
        val handler = SubscriptionStatusHandler(viewModel, ApplicationProvider.getApplicationContext())
        handler(AccountActionResult.Manage.Apple("https://apple.test/subs"))
        shadowOf(Looper.getMainLooper()).idle()
        val sent = viewModel.commands.value!!
        // Pairing command and URL lets one assertion check both. The `!!` on bundle fails the test
        // if the command was sent without extras.
        assertEquals(SettingsFragment.Command.SUBS_APPLE to "https://apple.test/subs", sent.content to sent.bundle!!.getString("actionUrl"))
        assertEquals(SettingsViewModel.ViewState.Message.ShowBillingMessage, viewModel.state.value)
    }

    @Test
    fun managingAPaidStoreAccountOpensTheStoreSubscriptions() {
        // toSubscription turns the profile row into the plan model. Vendor ANDROID and state
        // ACTIVE describe the paid store account this case is about.
        val plan = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true, "", "A B",
            "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1).toSubscription()
        val settings = SettingsViewModel(stub(), stub(), stub(), stub(), stub(), AccountActionUseCase(stub()), stub(), stub(), stub(), stub(),
            stub(), stub(), stub(), stub(), stub(), stub(), EventRelay())
        // Setting screenState directly puts the plan in place, so confirmEmail works on it without
        // any loading step.
        settings.screenState.value = SettingsViewModel.State(ProfileModel(planInfo = plan))
        settings.confirmEmail(ApplicationProvider.getApplicationContext())
        // The command arrives asynchronously. The loop polls up to 100 times, sleeping 10 ms and
        // draining the main looper between checks, which is about one second at most. Once a
        // command is present, the remaining rounds do nothing.
        repeat(100) { if (settings.commands.value == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val sent = settings.commands.value!!
        assertEquals(SettingsFragment.Command.SUBS_STORE_WEB to "https://play.google.com/store/account/subscriptions",
            sent.content to sent.bundle!!.getString("actionUrl"))
    }
}
