/*
 * Builds SpeedTestViewModel over the real use cases, with a SpeedTestRunner that talks to a local
 * ndt7 server through Retrofit and OkHttp. The shortcut service is a reflection proxy that routes
 * a few calls to the runner and its result stream. runUntil pumps the main looper while the runner
 * works on its own threads, and returns the last state for the assertions and their messages. One
 * test measures both directions; the other makes the server fail before starting.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.app.Application
import android.os.Looper
import app.connection.ConnectionStatusFlow
import app.connection.NetworkStatusUseCase
import app.connection.ShortcutHolder
import app.connection.ShortcutHolder2
import app.connection.ShortcutStateUseCase3
import app.connection.ShortcutSubscriptionStream
import app.connection.ShortcutUsageFlow
import app.connection.ShortcutsUseCase
import app.connection.VpnStateUseCase
import app.core.EventRelay
import app.core.NetworkStatusState
import app.core.VpnStateProvider
import app.model.TestState
import app.vpn.MainViewModel
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import ndt7.Ndt7Server
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import speedtest.NearestServerApi
import speedtest.SpeedTestRunner
import speedtest.SpeedtestResultStream
import speedtest.result.Measurement
import speedtest.result.MeasurementDeserializer

/**
 * The speed test screen's view model over the real use cases, the runner and the stand-in ndt7
 * server (stubs/ndt7). The shortcut service answers the speed-test calls the way ClusterRepository
 * does (start, stop, download and upload flows) and never emits on its other streams.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestViewModelTest {
    /**
     * Port 0 picks a free port. A new test instance, and so a new server, is made for each test
     * and closed after it.
     */
    private val server = Ndt7Server(0, 1000)

    @After
    fun stopServer() = server.close()

    private fun viewModel(): SpeedTestViewModel {
        // The nearest-server API points at the local server's base URL.
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(NearestServerApi::class.java)
        val stream = SpeedtestResultStream()
        // Measurement is registered with its own deserializer for the runner's JSON.
        val gson = GsonBuilder().registerTypeAdapter(Measurement::class.java, MeasurementDeserializer).create()
        val runner = SpeedTestRunner(OkHttpClient(), api, stream, gson)
        // Methods are matched by name only, so overloads share one answer. Any other return type
        // that is not an Rx stream gets null.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainViewModel::class.java)) { _, method, _ ->
            when (method.name) {
                "reconnect" -> runner.start(SpeedTestRunner.TestType.BOTH)
                "stop" -> runner.stop()
                "observeLocation" -> stream.resultFlow
                "observeServerInfo" -> stream.progressFlow
                else -> when (method.returnType) {
                    // never() keeps the other subscriptions open with no events, so those streams
                    // neither complete nor error.
                    Flowable::class.java -> Flowable.never<Any>()
                    Single::class.java -> Single.never<Any>()
                    Maybe::class.java -> Maybe.never<Any>()
                    Completable::class.java -> Completable.never()
                    else -> null
                }
            }
        } as MainViewModel
        // Every use case is built on the same proxy, so they all see the one runner.
        return SpeedTestViewModel(ShortcutsUseCase(service), VpnStateUseCase(VpnStateProvider()),
            NetworkStatusUseCase(NetworkStatusState()), ShortcutSubscriptionStream(service), ConnectionStatusFlow(service),
            ShortcutUsageFlow(service), ShortcutHolder(service), ShortcutHolder2(service), ShortcutStateUseCase3(service), EventRelay())
    }

    private fun runUntil(vm: SpeedTestViewModel, done: (SpeedTestViewModel.State) -> Boolean): SpeedTestViewModel.State {
        val end = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 s until done holds for the current state; a null state
        // counts as not done.
        while (System.currentTimeMillis() < end && vm.state.value?.let(done) != true) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Returns the last state even on timeout, so the assertions print it.
        return vm.state.value!!
    }

    @Test
    fun showsMeasuredDownloadAndUpload() {
        val vm = viewModel()
        vm.onEnter(null)
        val state = runUntil(vm) { it.hasBothSpeeds }
        // Both speeds are set, and the download is a Measurement above zero.
        assertTrue("$state", state.hasBothSpeeds && (state.download as TestState.Measurement).speed() > 0f)
        // More than one download sample shows that the set grows during the run, not only with one
        // final value.
        assertTrue("$state", state.downloadSet.size > 1)
    }

    @Test
    fun serverErrorShowsTheErrorState() {
        // Set to fail before the view model exists, so the first run already meets the error.
        server.setFailing(true)
        val vm = viewModel()
        vm.onEnter(null)
        assertTrue(runUntil(vm) { it.hasFailure }.hasFailure)
    }
}
