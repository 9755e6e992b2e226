/*
 * Checks parsePingOutput on raw ping text: the avg figure of the rtt summary line becomes a
 * Success carrying the host, and an unknown-host line becomes a Fail.
 */
package app.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidNetworkStatusTest {

    /**
     * AppState is a reflective proxy that returns null from every method; parsePingOutput gets its
     * host, output and flag directly as arguments.
     */
    private val status = AndroidNetworkStatus(
        ApplicationProvider.getApplicationContext(),
        Proxy.newProxyInstance(AppState::class.java.classLoader, arrayOf(AppState::class.java)) { _, _, _ -> null } as AppState,
    )

    @Test
    fun pingOutputGivesTheAverageTime() {
        val output = "1 packets transmitted, 1 received, 0% packet loss, time 0ms\n" +
            "rtt min/avg/max/mdev = 10.1/12.5/15.0/1.2 ms\n"
        assertEquals(Outcome.Success("1.1.1.1", 12.5f), status.parsePingOutput("1.1.1.1", output, true))
    }

    @Test
    fun unknownHostFails() {
        assertEquals(Outcome.Fail("Unknown host"), status.parsePingOutput("h", "ping: unknown host h\n", true))
    }
}
