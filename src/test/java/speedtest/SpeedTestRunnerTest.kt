/*
 * Runs SpeedTestRunner in both directions against a local ndt7 server that is started before each
 * test on a free port. The runner is built with a Retrofit nearest-server API on the same base
 * URL, a plain OkHttp client and a Gson that decodes Measurement with its own deserializer. The
 * test reads results from the shared SpeedtestResultStream: the values it calls download come from
 * resultFlow, and upload from progressFlow. Each stream is awaited for up to 15 s. One test
 * expects positive speeds, and the other makes the server fail and expects exactly one failure on
 * each stream.
 */
package speedtest

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import ndt7.Ndt7Server
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import speedtest.result.Measurement
import speedtest.result.MeasurementDeserializer

/**
 * The runner against the stand-in ndt7 server (stubs/ndt7), whose tests last one second each.
 * Robolectric only keeps the coroutine and OkHttp start-up (which probe android.os.Build) inside
 * the sandbox, away from the other tests' Android classes.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTestRunnerTest {
    private lateinit var server: Ndt7Server
    /**
     * Each test subscribes to this stream before start(), so no value emitted early is missed.
     */
    private val stream = SpeedtestResultStream()

    @Before
    fun startServer() {
        // Port 0 lets the server choose a free port, which baseUrl() then reports.
        server = Ndt7Server(0, 1000)
    }

    @After
    fun stopServer() {
        server.close()
        // Clears the global Koin context so that none carries into the next test.
        stopKoin()
    }

    private fun runner(): SpeedTestRunner {
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(NearestServerApi::class.java)
        val gson = GsonBuilder().registerTypeAdapter(Measurement::class.java, MeasurementDeserializer).create()
        // Each call builds a new runner over the shared stream and the current server's URL.
        return SpeedTestRunner(OkHttpClient(), api, stream, gson)
    }

    @Test
    fun measuresDownloadAndUploadInMegabitsPerSecond() {
        val download = stream.resultFlow.test()
        val upload = stream.progressFlow.test()
        runner().start(SpeedTestRunner.TestType.BOTH)

        // awaitTerminalEvent returns false on timeout, so a run that never completes fails here
        // instead of hanging.
        assertTrue(download.awaitTerminalEvent(15, TimeUnit.SECONDS))
        assertTrue(upload.awaitTerminalEvent(15, TimeUnit.SECONDS))
        // Only the last value is judged as the outcome; earlier values on the stream are not
        // checked here.
        val downloaded = download.values().last()
        assertTrue("$downloaded", downloaded is SpeedResult.TestOutcome.SpeedSuccess && downloaded.speed > 0)
        val uploaded = upload.values().last()
        assertTrue("$uploaded", uploaded is SpeedResult.TestOutcome.SpeedSuccess && uploaded.speed > 0)
        // Besides the final outcome, at least one upload progress value with a positive speed must
        // have been emitted.
        assertTrue("${upload.values()}", upload.values().any { it is SpeedResult.SpeedProgress && it.speed > 0 })
    }

    @Test
    fun serverErrorEndsBothTestsAsFailures() {
        // The server is set to fail before start, so both directions meet the error.
        server.setFailing(true)
        val download = stream.resultFlow.test()
        val upload = stream.progressFlow.test()
        runner().start(SpeedTestRunner.TestType.BOTH)

        assertTrue(download.awaitTerminalEvent(15, TimeUnit.SECONDS))
        assertTrue(upload.awaitTerminalEvent(15, TimeUnit.SECONDS))
        // single() requires exactly one value, so a failure that first reported progress would not
        // pass.
        assertTrue("${download.values()}", download.values().single() is SpeedResult.TestOutcome.SpeedFailure)
        assertTrue("${upload.values()}", upload.values().single() is SpeedResult.TestOutcome.SpeedFailure)
    }
}
