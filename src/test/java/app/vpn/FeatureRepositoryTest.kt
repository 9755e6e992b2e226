/*
 * Runs FeatureRepository.applyRemoteFlags over an Unleash client whose cache already holds three
 * enabled toggles. An AppState proxy records each setter with its first argument. The test checks
 * that app-version-unavailable wins over app-version-deprecated in the saved sync result. It also
 * checks that prioritize-hysteria2 sets only the protocol priority, and that the paywall flag is
 * written false when its toggle is absent.
 */
package app.vpn

import androidx.test.core.app.ApplicationProvider
import app.api.model.AppVersionStatus
import app.prefs.AppState
import com.google.gson.Gson
import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.cache.InMemoryToggleCache
import io.getunleash.data.Toggle
import io.getunleash.data.disabledVariant
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Remote flags reach the store under the setters their keys belong to. */
@RunWith(RobolectricTestRunner::class)
class FeatureRepositoryTest {

    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun unavailableWinsAndHysteriaFlagOnlySetsProtocolPriority() {
        val calls = LinkedHashMap<String, Any?>()
        // Records each call's first argument under the method name, with a later call replacing an
        // earlier one, and returns null.
        val state = Proxy.newProxyInstance(AppState::class.java.classLoader, arrayOf(AppState::class.java)) { _, m, args ->
            calls[m.name] = args?.firstOrNull(); null
        } as AppState
        val toggles = InMemoryToggleCache().apply {
            write(listOf("app-version-deprecated", "app-version-unavailable", "prioritize-hysteria2")
                .associateWith { Toggle(it, true, disabledVariant) })
        }
        // Nothing listens on the proxy port: the poll fails and the toggles above stay.
        val config = UnleashConfig.newBuilder().proxyUrl("http://127.0.0.1:9/proxy").build()
        val client = UnleashClient.newBuilder().unleashConfig(config).cache(toggles).build()

        FeatureRepository(state, ApplicationProvider.getApplicationContext(), client, Gson()).applyRemoteFlags()

        assertEquals(AppVersionStatus.Unavailable, calls["saveSyncResult"])
        assertEquals(true, calls["setShouldPrioritizeHysteria2"])
        // No paywall toggle is cached, so its setter receives false.
        assertEquals(false, calls["setPayWallUnrequired"])
        // None of these toggles leads to a setEnabled call.
        assertEquals(false, "setEnabled" in calls)
    }
}
