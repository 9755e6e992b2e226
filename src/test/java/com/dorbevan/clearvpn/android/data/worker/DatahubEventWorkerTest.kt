package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AppEvent
import app.core.EventRelay
import backend.TelemetryServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 44: an app event goes through the router and the Datahub tracker's delayed worker to the telemetry stand-in. */
@RunWith(RobolectricTestRunner::class)
class DatahubEventWorkerTest {

    companion object {
        lateinit var telemetry: TelemetryServer

        @BeforeClass @JvmStatic
        fun serve() {
            telemetry = TelemetryServer(0)
            System.setProperty("datahub.url", telemetry.baseUrl())
        }

        @AfterClass @JvmStatic
        fun close() {
            telemetry.close()
            System.clearProperty("datahub.url")
        }
    }

    @Test
    fun trackedEventReachesTheTelemetryServerAfterTheWorkDelay() {
        SyncWorkersTest.online(ApplicationProvider.getApplicationContext<Context>())
        GlobalContext.get().get<EventRelay>().track(AppEvent.Searched)
        repeat(100) {
            if (telemetry.events().any { it["eventAction"].asString == "experimental_protocol_click" }) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            Thread.sleep(50)
        }
        val event = telemetry.events().single { it["eventAction"].asString == "experimental_protocol_click" }
        assertEquals("features", event["eventCategory"].asString)
    }
}
