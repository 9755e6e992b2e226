/*
 * Builds ThankYouViewModel on a DeepLinkLauncher whose parts all wrap proxies that answer null to
 * every call. It calls onContinue and expects the BACK screen command.
 */
package com.dorbevan.clearvpn.android.presentation.gratitude

import app.api.ApiClient
import app.connection.CheckDeepLinkUseCase
import app.connection.DeepLinkHolder
import app.connection.DeepLinkLauncher
import app.connection.ProfileToggleUseCase
import app.connection.ShortcutStoreHolder
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Thank-you screen: with no pending deep link, continue goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThankYouViewModelTest {

    /**
     * Returns a proxy of the given interface that answers null to every method call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> none(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    @Test
    fun continueWithoutPendingLinkGoesBack() {
        val links = none(ApiClient::class.java)
        // One ApiClient proxy backs both CheckDeepLinkUseCase and DeepLinkHolder, so neither finds
        // a link.
        val viewModel = ThankYouViewModel(DeepLinkLauncher(CheckDeepLinkUseCase(links), DeepLinkHolder(links),
            ProfileToggleUseCase(none(SubscriptionSettings::class.java)), ShortcutStoreHolder(none(MainViewModel::class.java))))
        viewModel.onContinue()
        // Draining the main looper lets a posted command value be set before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals(ThankYouFragment.Screen.BACK, viewModel.commands.value?.content)
    }
}
