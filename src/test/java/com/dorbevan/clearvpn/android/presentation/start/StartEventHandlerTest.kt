/*
 * Passes each ProtectionState to a StartEventHandler built on a fresh StartViewModel, then reads
 * the navigation command the handler leaves in the view model's commands value. Before reading,
 * commandFor idles the main looper so that main-thread work queued by the handler has run. It
 * returns the command's destination and its argument bundle.
 */
package com.dorbevan.clearvpn.android.presentation.start

import android.os.Looper
import app.model.ProtectionState
import app.navigation.ProductsNewFragmentArgs
import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartEventHandlerTest {

    /**
     * Stopping Koin both before and after each test keeps a context left by another test out of
     * this one, and keeps this one out of the next.
     */
    @Before
    @After
    fun stopAppKoin() = stopKoin()

    private fun commandFor(state: ProtectionState): Pair<StartFragment.StartDestination?, android.os.Bundle?> {
        val viewModel = StartViewModel(stub(), stub())
        StartEventHandler(viewModel).invoke(state)
        shadowOf(Looper.getMainLooper()).idle()
        val event = viewModel.commands.value
        // Both parts are null when no command was set.
        return event?.content to event?.bundle
    }

    @Test
    fun eachLaunchStateOpensItsScreen() {
        assertEquals(StartFragment.StartDestination.WELCOME, commandFor(ProtectionState.Stopped).first)
        assertEquals(StartFragment.StartDestination.PERMISSION, commandFor(ProtectionState.Paused).first)
        assertEquals(StartFragment.StartDestination.ONBOARDING, commandFor(ProtectionState.Connected).first)
    }

    @Test
    fun aFailureOpensThePaywallAsPartOfOnboarding() {
        val (command, bundle) = commandFor(ProtectionState.Failure.Timeout)
        assertEquals(StartFragment.StartDestination.PAYWALL, command)
        // bundle!! fails the test if the paywall command came without arguments, and fromBundle
        // reads the flag back through the paywall's argument class.
        assertTrue(ProductsNewFragmentArgs.fromBundle(bundle!!).isOnboarding)
    }
}
