/*
 * Builds AdditionalFeaturesViewModel with stubs for every dependency except a
 * ShortcutParamsUpdater. That updater runs over a standIn MainViewModel that logs the group id of
 * each handleEvent call. For a streaming and then a picker active shortcut, it sets the state and
 * invokes ConnectShortcutAction. It then advances the main looper 150 ms and expects only the
 * picker group to have been sent.
 */
package com.dorbevan.clearvpn.android.presentation.features

import android.app.Application
import app.connection.ShortcutParamsUpdater
import app.core.EventRelay
import app.model.ConnectionState2
import app.model.ServerShortcut
import app.model.ShortcutSource
import app.model.VpnState
import app.vpn.MainViewModel
import com.dorbevan.clearvpn.android.presentation.standIn
import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** After the web enhancer is toggled, the active shortcut reconnects (150 ms later), unless it is a streaming one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectShortcutActionTest {
    @Test
    fun enhancerToggleReconnectsAllButStreamingShortcuts() {
        val connected = mutableListOf<String>()
        // The group id is g- followed by the ShortcutSource, so the log tells which loop pass
        // reached handleEvent.
        val service = standIn<MainViewModel> { name, args -> if (name == "handleEvent") connected.add((args[0] as ServerShortcut).groupId) else null }
        val viewModel = AdditionalFeaturesViewModel(stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(),
            ShortcutParamsUpdater(service), stub(), EventRelay())
        for (type in listOf(ShortcutSource.Streaming, ShortcutSource.Picker)) {
            viewModel.state.value = AdditionalFeaturesViewModel.State(shortcut = VpnState.Active("g-$type", "group", "Group", type, 0L,
                "s1", "Shortcut", "shortcut", false, "n1", "10.0.0.1", "ikev2", "de-berlin", "DE", "Berlin",
                ConnectionState2.Connected, ConnectionState2.Connected))
            // The action reads the shortcut from the state just set, so each pass tests one
            // source.
            ConnectShortcutAction(viewModel).invoke()
        }
        // Both actions are queued before the clock moves, so any delayed reconnect from either
        // pass runs here.
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS)
        // g-Streaming must be absent and g-Picker present exactly once.
        assertEquals(listOf("g-Picker"), connected)
    }
}
