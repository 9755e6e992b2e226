package com.dorbevan.clearvpn.android.presentation.signup

import android.os.Looper
import app.connection.OneTimeCodeSignInUseCase
import app.model.VerifyOneTimeCodeRequest
import app.vpn.BillingApi
import app.vpn.CacheStateException
import app.vpn.ServiceStateException
import app.vpn.SessionStateException
import com.dorbevan.clearvpn.android.presentation.stub
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpCodeViewModelTest {

    @Before
    @After
    fun stopAppKoin() = stopKoin()

    /** The view model whose code sign-in (VerifyOneTimeCode) fails with [error]. */
    private fun viewModel(error: Throwable = IllegalStateException()): SignUpCodeViewModel {
        val api = Proxy.newProxyInstance(BillingApi::class.java.classLoader, arrayOf(BillingApi::class.java)) { _, _, _ -> Completable.error(error) } as BillingApi
        return SignUpCodeViewModel(
            stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), OneTimeCodeSignInUseCase(api)
        )
    }

    private fun signInFailingWith(error: Throwable) = viewModel(error).apply {
        startWithSelection(VerifyOneTimeCodeRequest("someone@example.test", "123456"))
        val end = System.currentTimeMillis() + 5_000
        do shadowOf(Looper.getMainLooper()).idle() while (this.error.value == null && screenState.value !is SignUpCodeViewModel.ScreenState.Error && System.currentTimeMillis() < end)
    }

    @Test
    fun aNewCodeMayBeAskedForOnlyOnceTheTimerHasRunOut() {
        val viewModel = viewModel()
        assertTrue(viewModel.canResend(now = 0))
        viewModel.resendState.value = SignUpCodeViewModel.ResendState(SignUpCodeViewModel.ResendTimerState.Running(deadline = 1_000))
        assertFalse(viewModel.canResend(now = 999))
        assertTrue(viewModel.canResend(now = 1_000))
    }

    @Test
    fun aWrongCodeMarksTheFieldAndTheDeviceLimitAndADeletedAccountGetTheirOwnErrors() {
        assertNotNull(signInFailingWith(SessionStateException()).error.value)
        assertTrue(signInFailingWith(ServiceStateException()).screenState.value is SignUpCodeViewModel.ScreenState.Error.DeviceLimitError)
        assertTrue(signInFailingWith(CacheStateException()).screenState.value is SignUpCodeViewModel.ScreenState.Error.AccountDeletedError)
    }
}
