/*
 * Listens on an upload WebSocket and turns its events into calls on cbRegistry: text frames become
 * progress measurements, while closing or failure reports elapsed time and bytes actually sent as
 * an upload result. Both end paths then release the shared semaphore and shut the executor down,
 * at most once between them.
 */
package speedtest

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ExecutorService
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import speedtest.result.CallbackRegistry
import speedtest.result.Measurement
import speedtest.result.ClientResponse as TestReport
import speedtest.result.AppInfo as TransferStats
import speedtest.SpeedTestRunner as NDTTest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class NdtUploadListener(
    val cbRegistry: CallbackRegistry,
    private val executorService: ExecutorService,
    private val speedtestLock: Semaphore,
    private val gson: Gson
) : WebSocketListener() {
    private val resultType = object : TypeToken<Measurement>() {}.type
    /**
     * Bytes handed to the socket so far; the reported count subtracts what is still queued.
     */
    var totalBytes = 0.0
    var startNanos = 0L
    var socket: WebSocket? = null
    var pingFuture: Long = 0L
    var closed = false

    private val released = AtomicBoolean(false)

    fun releaseAndShutdown() {
        // onClosing and onFailure can both arrive, so compareAndSet lets only the first caller
        // release the permit and shut down.
        if (!released.compareAndSet(false, true)) return
        speedtestLock.release()
        executorService.shutdown()
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        val recordResult: (TestReport, Throwable?, NDTTest.TestType) -> Unit =
            { result, error, type -> cbRegistry.onFinishedCbk(result, error, type) }

        // Time is nanoTime divided by 1000, so startNanos must be stored on the same scale for the
        // difference to hold.
        val endNanos = System.nanoTime() / 1000
        // With 1,000,000 bytes counted and 200,000 still queued, 800,000 is reported as sent.
        val finalBytes = totalBytes - webSocket.queueSize()
        val nonJsonResult = TestReport(TransferStats(endNanos - startNanos, finalBytes), "upload")

        // Codes 1000 and 4001 count as success; any other code reports the reason as an Error.
        if (code == 1000 || code == 4001) {
            recordResult(nonJsonResult, null, NDTTest.TestType.UPLOAD)
        } else {
            recordResult(nonJsonResult, Error(reason), NDTTest.TestType.UPLOAD)
        }
        releaseAndShutdown()
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val recordResult: (TestReport, Throwable?, NDTTest.TestType) -> Unit =
            { result, error, type -> cbRegistry.onFinishedCbk(result, error, type) }

        recordResult(
            TestReport(
                TransferStats(System.nanoTime() / 1000 - startNanos, totalBytes - webSocket.queueSize()),
                "upload"
            ),
            t,
            NDTTest.TestType.UPLOAD
        )
        releaseAndShutdown()
        webSocket.close(1001, null)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Once closed is set, later frames are dropped without parsing.
        if (closed) return
        try {
            val parsedMeasurement = gson.fromJson<Measurement>(text, resultType)
            // A null parse result makes !! throw, which the catch below also swallows.
            cbRegistry.measurementProgressCbk(parsedMeasurement!!)
        } catch (e: Exception) {
            // Messages that cannot be parsed are ignored.
        }
    }
}
