/*
 * Drives SignUpCodeViewModel over a real AccountRepository on the backend rule: a code is
 * requested for the address, then entered. enter submits a code and idles the looper until one of
 * error, an Error screen state or a login appears. Each codeScreen call first sets the stored
 * device id and clears the access token, so successive screens behave like separate devices
 * signing in to the same account.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.app.Application
import android.os.Looper
import app.connection.AccountActionUseCase2
import app.connection.AccountIdFlow
import app.connection.AccountSignOutUseCase2
import app.connection.CheckoutUseCase
import app.connection.LoginValidators
import app.connection.OneTimeCodeSignInUseCase
import app.connection.ProfileSettingsValue
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.TextRelay
import app.model.RequestOneTimeCodeRequest
import app.support.OneTimeCodeValidationStrategy
import app.vpn.AccountRepository
import backend.BackendRule
import com.dorbevan.clearvpn.android.presentation.standIn
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 5: the code screen verifies the mailed code (VerifyOneTimeCode) on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpCodeViewModelTest {
    private val address = "someone@example.test"
    @get:Rule val app = BackendRule()
    /**
     * lazy, so the repository is built inside the test, after the rule has prepared app.api and
     * app.state, rather than when the test object is constructed.
     */
    private val accounts by lazy { AccountRepository(app.api, standIn { _, _ -> true }, NavigationRelay(), ResetSignals(), ScreenSignals(),
        RetrySignals(), RefreshSignals(), TextRelay(), app.state, Gson(), EventRelay()) }

    /** The screen on [device] once the email screen has asked for a code (RequestOneTimeCode). */
    private fun codeScreen(device: String) = SignUpCodeViewModel(AccountActionUseCase2(accounts), stub(), ProfileSettingsValue(standIn()),
        CheckoutUseCase(standIn(), standIn(), standIn(), standIn()), LoginValidators(stub(), stub(), OneTimeCodeValidationStrategy()),
        stub(), standIn(), stub(), EventRelay(), stub(), stub(), stub(), AccountIdFlow(accounts), OneTimeCodeSignInUseCase(accounts)
    ).apply {
        // Sets which device signs in and clears its session before the screen is entered.
        app.stored["device"] = device
        app.stored.remove("access")
        onEnter(SignUpCodeFragmentArgs(prefilledEmail = address))
        // Asks the backend for a code and blocks until it is sent, so issuedCode has a code for
        // the address when enter runs.
        AccountActionUseCase2(accounts).createObservable(RequestOneTimeCodeRequest(address)).blockingAwait()
    }

    /**
     * Defaults to the last code the server issued for the address; apply returns the view model,
     * so callers can assert on it.
     */
    private fun SignUpCodeViewModel.enter(code: String = app.server.issuedCode(address)) = apply {
        submitCode(code)
        // A 5 s limit; the loop ends at the first error, Error screen state or login.
        val end = System.currentTimeMillis() + 5_000
        do shadowOf(Looper.getMainLooper()).idle()
        while (error.value == null && screenState.value !is SignUpCodeViewModel.ScreenState.Error && !app.state.isLoggedIn() && System.currentTimeMillis() < end)
    }

    @Test
    fun theMailedCodeSignsIn() {
        // A correct code leaves the screen out of any Error state.
        assertTrue(codeScreen("phone-1").enter().screenState.value !is SignUpCodeViewModel.ScreenState.Error)
        assertTrue(app.state.isLoggedIn())
    }

    @Test
    fun aNewCodeMayBeAskedForOnlyOnceTheTimerHasRunOut() {
        val viewModel = codeScreen("phone-1")
        // Right after entry a resend is not allowed.
        assertFalse(viewModel.canResend())
        // A running timer with deadline 1000 lets canResend be checked at chosen times.
        viewModel.resendState.value = SignUpCodeViewModel.ResendState(SignUpCodeViewModel.ResendTimerState.Running(deadline = 1_000))
        // 999 is before the deadline.
        assertFalse(viewModel.canResend(now = 999))
        // At exactly 1000 the timer counts as run out, so the comparison includes the deadline.
        assertTrue(viewModel.canResend(now = 1_000))
    }

    @Test
    fun aWrongCodeMarksTheFieldAndTheDeviceLimitAndADeletedAccountGetTheirOwnErrors() {
        // Both wrong codes, whether 5 digits or 6, end in a field error rather than a screen
        // state.
        assertNotNull(codeScreen("phone-1").enter("12345").error.value)
        assertNotNull(codeScreen("phone-1").enter("000000").error.value)
        // Five devices sign in with fresh codes.
        for (i in 1..5) codeScreen("phone-$i").enter()
        // A sixth device is refused with DeviceLimitError.
        assertTrue(codeScreen("phone-6").enter().screenState.value is SignUpCodeViewModel.ScreenState.Error.DeviceLimitError)
        // phone-1 signs in again so it has a session that the next step can sign out.
        codeScreen("phone-1").enter()
        // After this sign-out the backend answers the next code sign-in for the account as
        // deleted.
        AccountSignOutUseCase2(accounts, standIn()).createCompletable().blockingAwait()
        assertTrue(codeScreen("phone-1").enter().screenState.value is SignUpCodeViewModel.ScreenState.Error.AccountDeletedError)
    }
}
