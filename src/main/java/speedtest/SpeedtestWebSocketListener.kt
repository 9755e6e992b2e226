/*
 * Measures download speed over one WebSocket. It sums binary message sizes and reports progress at
 * most once per report interval, and it forwards JSON text messages as Measurement objects. When
 * the server closes or the connection fails, it reports a final sample with the total bytes and
 * the elapsed microseconds. It then releases the download lock once and shuts down the executor.
 */
package speedtest

import speedtest.result.CallbackRegistry
import speedtest.result.ClientResponse
import speedtest.result.Measurement
import speedtest.result.AppInfo as Sample
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import speedtest.SpeedTestRunner.TestType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

class SpeedtestWebSocketListener(
    private val cbRegistry: CallbackRegistry,
    private val executorService: ExecutorService,
    private val speedtestLock: Semaphore,
    private val gson: com.google.gson.Gson,
) : WebSocketListener() {
    /**
     * All times here are microseconds derived from System.nanoTime, so only differences between
     * them are meaningful.
     */
    private var startTime = 0L
    private var bytesReceived = 0.0
    private var lastReportTime = 0L
    private var webSocket: WebSocket? = null
    private val released = AtomicBoolean(false)
    private val resultType = object : com.google.gson.reflect.TypeToken<Measurement>() {}.type

    override fun onOpen(webSocket: WebSocket, response: Response) {
        startTime = System.nanoTime() / 1000 // microseconds
    }

    /**
     * Text messages carry the server's own measurements and feed measurementProgressCbk, while
     * binary messages only add to the byte count.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            val measurement: Measurement = gson.fromJson(text, resultType)
            cbRegistry.measurementProgressCbk(measurement)
        } catch (e: Exception) {
            // Ignore parse errors
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        bytesReceived += bytes.size
        val now = System.nanoTime() / 1000 // microseconds
        
        // Report progress at most once per report interval
        if (now - lastReportTime > SpeedtestConfig.ReportInterval) {
            cbRegistry.speedtestProgressCbk(
                ClientResponse(
                    sample = Sample(System.nanoTime() / 1000 - startTime, bytesReceived),
                    direction = "download",
                ),
            )
            lastReportTime = now
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        val duration = System.nanoTime() / 1000 - startTime // microseconds
        val response = ClientResponse(
            sample = Sample(duration, bytesReceived),
            direction = "download",
        )
        
        // Codes 1000 and 4001 count as success. Any other code reports the close reason as an
        // Error, and the same sample is sent in either case.
        if (code == 1000 || code == 4001) {
            cbRegistry.onFinishedCbk(response, null, TestType.DOWNLOAD)
        } else {
            cbRegistry.onFinishedCbk(response, Error(reason), TestType.DOWNLOAD)
        }
        
        release()
        // Answers the server's close with a normal close, after the lock has been freed.
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val duration = System.nanoTime() / 1000 - startTime // microseconds
        cbRegistry.onFinishedCbk(
            ClientResponse(
                sample = Sample(duration, bytesReceived),
                direction = "download",
            ),
            t,
            TestType.DOWNLOAD,
        )
        release()
        webSocket.close(1001, null)
    }

    /**
     * Called from both onClosing and onFailure; if both fire, the semaphore is released only once.
     */
    private fun release() {
        if (!released.compareAndSet(false, true)) return
        speedtestLock.release()
        // shutdown lets tasks already queued on the executor run but accepts no new ones.
        executorService.shutdown()
    }
}
