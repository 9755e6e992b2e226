package com.dorbevan.clearvpn.android.presentation.signup

import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpCodeViewModelTest {

    @Before
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun aNewCodeMayBeAskedForOnlyOnceTheTimerHasRunOut() {
        val viewModel = SignUpCodeViewModel(
            stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub()
        )
        assertTrue(viewModel.canResend(now = 0))
        viewModel.resendState.value = SignUpCodeViewModel.ResendState(SignUpCodeViewModel.ResendTimerState.Running(deadline = 1_000))
        assertFalse(viewModel.canResend(now = 999))
        assertTrue(viewModel.canResend(now = 1_000))
    }
}
