/*
 * Checks that DiiaLoginViewModel, built over a proxied BillingApi, fetches the Diia link. With no
 * Diia app installed under Robolectric, it must issue DIIA_SIGN_WEB carrying that link while the
 * state waits for the user to follow the instructions.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.model.DiiaLoginResponseApiModel
import app.connection.AccountDataUseCase
import app.connection.AccountInfoUseCase
import app.core.EventRelay
import app.vpn.BillingApi
import com.dorbevan.clearvpn.android.presentation.stub
import io.reactivex.Flowable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: the Diia login asks the service for its link and, without the Diia app, opens it on the web. */
@RunWith(RobolectricTestRunner::class)
class DiiaLoginViewModelTest {

    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun theServiceLinkOpensOnTheWebWithoutTheApp() {
        val link = "diia://localhost/auth?request=1"
        // observeStatus answers the link once; every other BillingApi call gets a Flowable that
        // never emits, so those streams stay silent.
        val api = Proxy.newProxyInstance(BillingApi::class.java.classLoader, arrayOf(BillingApi::class.java)) { _, m, _ ->
            if (m.name == "observeStatus") Single.just(DiiaLoginResponseApiModel(link)) else Flowable.never<Unit>()
        } as BillingApi
        val viewModel = DiiaLoginViewModel(AccountInfoUseCase(api), AccountDataUseCase(api), stub(), stub(), stub(), EventRelay())
        viewModel.onEnter(null)
        viewModel.startDiiaLogin(ApplicationProvider.getApplicationContext())
        val end = System.currentTimeMillis() + 5_000
        // Drains the main looper at least once and keeps going until a command appears or five
        // seconds pass.
        do shadowOf(Looper.getMainLooper()).idle() while (viewModel.commands.value == null && System.currentTimeMillis() < end)

        assertEquals(DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateInProgress.DiiaLoginStateFollowInstructions, viewModel.state.value)
        val command = viewModel.commands.value!!
        assertEquals(DiiaFragment.Destination.DIIA_SIGN_WEB, command.consume())
        // The bundle's actionUrl must equal exactly the link the service returned.
        assertEquals(link, command.bundle?.getString("actionUrl"))
    }
}
