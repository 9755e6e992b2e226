package speedtest

import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import okio.ByteString.Companion.toByteString
import speedtest.result.AppInfo
import speedtest.result.CallbackRegistry
import speedtest.result.ClientResponse
import speedtest.result.Measurement
import speedtest.result.ServerUrls

/**
 * The Ref classes adapt each SpeedtestCallbacks method to a plain function type, forwarding
 * arguments unchanged.
 */
class SpeedTestRunner(
    private val okHttpClient: OkHttpClient,
    val nearestServerApi: NearestServerApi,
    val callbacks: SpeedtestCallbacks,
    private val gson: Gson,
) {

    /**
     * Held from [start] until the tests are queued, so that starts do not overlap.
     */
    val lock = Semaphore(1)

    /** Runs the queued tests one after the other; the listeners shut it down. */
    var executor: ExecutorService? = null

    /** Drives the upload sender; the upload listener shuts it down. */
    var scheduler: ScheduledExecutorService? = null

    var primaryFuture: Future<*>? = null
    var secondaryFuture: Future<*>? = null

    private var downloadSocket: WebSocket? = null
    private var uploadSocket: WebSocket? = null
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Looks up the nearest server and runs the tests of [testType] against it; results reach
     * [callbacks]. Does nothing while an earlier start is still looking up its server.
     */
    fun start(testType: TestType) {
        if (!lock.tryAcquire()) return
        executor = Executors.newSingleThreadExecutor()
        // Each start has its own lock: the upload waits on it until the download has ended.
        val speedtestLock = Semaphore(1)
        scope.launch { startTest(this@SpeedTestRunner, testType, speedtestLock) }
    }

    /**
     * Cancels the running tests; each reports its failure to [callbacks].
     */
    fun stop() {
        downloadSocket?.cancel()
        uploadSocket?.cancel()
    }

    /**
     * The download test: counts the binary messages the server sends until it closes.
     */
    fun runPrimaryTest(urls: ServerUrls, speedtestLock: Semaphore) {
        speedtestLock.acquire()
        val cbRegistry = CallbackRegistry(
            DownloadProgressRef(callbacks), MeasurementDownloadRef(callbacks), FinishedRef(callbacks)
        )
        downloadSocket = okHttpClient.newWebSocket(
            request(urls.downloadUrl), SpeedtestWebSocketListener(cbRegistry, executor!!, speedtestLock, gson)
        )
    }

    /**
     * The upload test, on a scheduler of its own.
     */
    fun runSecondaryTest(urls: ServerUrls, speedtestLock: Semaphore) {
        scheduler = Executors.newSingleThreadScheduledExecutor()
        SpeedtestRunnable(this, urls, speedtestLock).run()
    }

    /**
     * Sends binary messages to [url] for at most [SpeedtestConfig.UploadDuration], keeping the
     * socket's queue short, until the server closes; reports the bytes that left the queue.
     */
    fun runTest(url: String?, scheduler: ScheduledExecutorService, speedtestLock: Semaphore) {
        speedtestLock.acquire()
        val cbRegistry = CallbackRegistry(
            UploadProgressRef(callbacks), MeasurementUploadRef(callbacks), FinishedCallbackRef(callbacks)
        )
        val listener = NdtUploadListener(cbRegistry, scheduler, speedtestLock, gson)
        val payload = Random.nextBytes(SpeedtestConfig.UploadMessageSize).toByteString()
        listener.startNanos = System.nanoTime() / 1000
        val socket = okHttpClient.newWebSocket(request(url), listener)
        listener.socket = socket
        uploadSocket = socket
        scheduler.scheduleAtFixedRate(
            { sendUpload(listener, socket, payload) }, 0, SpeedtestConfig.UploadPeriodMs, TimeUnit.MILLISECONDS
        )
    }

    private fun sendUpload(listener: NdtUploadListener, socket: WebSocket, payload: ByteString) {
        if (listener.closed) return
        val now = System.nanoTime() / 1000
        if (now - listener.startNanos >= SpeedtestConfig.UploadDuration) {
            listener.closed = true
            socket.close(1000, null)
            return
        }
        while (socket.queueSize() < SpeedtestConfig.UploadQueueLimit && socket.send(payload)) {
            listener.totalBytes += payload.size
        }
        // pingFuture holds the time of the last progress report.
        if (now - listener.pingFuture >= SpeedtestConfig.ReportInterval) {
            listener.pingFuture = now
            listener.cbRegistry.speedtestProgressCbk(
                ClientResponse(AppInfo(now - listener.startNanos, listener.totalBytes - socket.queueSize()), "upload")
            )
        }
    }

    private fun request(url: String?): Request =
        Request.Builder().url(url!!).header("Sec-WebSocket-Protocol", SpeedtestConfig.Protocol).build()

    /**
     * Test types
     */
    enum class TestType {
        UPLOAD,
        DOWNLOAD,
        BOTH,
    }

    /**
     * Reference class for download progress callback.
     */
    private class DownloadProgressRef(private val callbacks: SpeedtestCallbacks) :
        (ClientResponse) -> Unit {
        /**
         * Forwards byte-count download progress.
         */
        override fun invoke(result: ClientResponse) = callbacks.onDownloadProgress(result)
    }

    /**
     * Reference class for upload progress callback.
     */
    private class UploadProgressRef(private val callbacks: SpeedtestCallbacks) :
        (ClientResponse) -> Unit {
        /**
         * Forwards byte-count upload progress.
         */
        override fun invoke(result: ClientResponse) = callbacks.onUploadProgress(result)
    }

    /**
     * Reference class for download measurement callback.
     */
    private class MeasurementDownloadRef(private val callbacks: SpeedtestCallbacks) :
        (Measurement) -> Unit {
        /**
         * Forwards server-side download measurements.
         */
        override fun invoke(measurement: Measurement) =
            callbacks.onMeasurementDownloadProgress(measurement)
    }

    /**
     * Reference class for upload measurement callback.
     */
    private class MeasurementUploadRef(private val callbacks: SpeedtestCallbacks) :
        (Measurement) -> Unit {
        /**
         * Forwards server-side upload measurements.
         */
        override fun invoke(measurement: Measurement) =
            callbacks.onMeasurementUploadProgress(measurement)
    }

    /**
     * Reference class for finished callback.
     */
    private class FinishedRef(private val callbacks: SpeedtestCallbacks) :
        (ClientResponse?, Throwable?, TestType) -> Unit {
        /**
         * Forwards completion, including the nullable result and error.
         */
        override fun invoke(result: ClientResponse?, error: Throwable?, testType: TestType) =
            callbacks.onFinished(result, error, testType)
    }

    /**
     * Second reference class for finished callback.
     */
    private class FinishedCallbackRef(private val callbacks: SpeedtestCallbacks) :
        (ClientResponse?, Throwable?, TestType) -> Unit {
        /**
         * Behaves exactly like FinishedRef; both forward to onFinished.
         */
        override fun invoke(result: ClientResponse?, error: Throwable?, testType: TestType) =
            callbacks.onFinished(result, error, testType)
    }
}
