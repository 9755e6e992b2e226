/*
 * Turns speed test callbacks into two RxJava flows of SpeedResult, one per direction. Server
 * measurements become SpeedProgress values in Mbit/s, and each end call becomes a SpeedSuccess or
 * SpeedFailure. Client progress callbacks are dropped. Each flow ends after its first TestOutcome
 * and is throttled to one value per 500 ms.
 */
package speedtest

import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit
import speedtest.result.ClientResponse
import speedtest.result.Measurement
import speedtest.SpeedTestRunner.TestType

/**
 * Least time between two values of either flow, in milliseconds.
 */
private const val REFRESH_DELAY_MS = 500L

class SpeedtestResultStream : SpeedtestCallbacks, SpeedTestFlows {
    /**
     * A PublishSubject keeps no values, so anything emitted before a flow is subscribed is lost.
     */
    private val downloadSubject: io.reactivex.subjects.PublishSubject<SpeedResult> = io.reactivex.subjects.PublishSubject.create()
    private val uploadSubject: io.reactivex.subjects.PublishSubject<SpeedResult> = io.reactivex.subjects.PublishSubject.create()

    override fun onUploadProgress(clientResponse: ClientResponse) = Unit

    override fun onDownloadProgress(clientResponse: ClientResponse) = Unit

    override fun onFinished(response: ClientResponse?, error: Throwable?, testType: TestType) {
        when (testType) {
            // Upload results are emitted with the measured response.
            TestType.UPLOAD -> emitFinished(uploadSubject, response, error)
            TestType.DOWNLOAD -> emitFinished(downloadSubject, response, error)
            // BOTH sends the same response to both subjects, so the two flows end with the same
            // speed.
            TestType.BOTH -> {
                emitFinished(uploadSubject, response, error)
                emitFinished(downloadSubject, response, error)
            }
        }
    }

    override fun onMeasurementUploadProgress(measurement: Measurement) {
        val bytes = measurement.stats.uploadedBytes
        // The elapsed time is in microseconds. For example, 12,500,000 bytes over 10,000,000 µs
        // gives 100,000,000 bits / 10 s / 1E6 = 10.0 Mbit/s. An elapsed time of zero gives 0.0
        // instead of dividing by zero.
        val elapsed = measurement.stats.elapsedMicros
        // Mbit/s from the byte count and the elapsed time in microseconds
        val speed = if (elapsed == 0L) 0.0 else bytes.toDouble() * 8 / (elapsed / 1E6) / 1E6
        // The speed goes to a consumer that discards it; only the onNext below reaches
        // subscribers.
        NoOpDoubleConsumer.invoke(speed)
        uploadSubject.onNext(SpeedResult.SpeedProgress(speed))
    }

    override fun onMeasurementDownloadProgress(measurement: Measurement) {
        val bytes = measurement.stats.downloadedBytes
        val elapsed = measurement.stats.elapsedMicros
        // Mbit/s from the byte count and the elapsed time in microseconds
        val speed = if (elapsed == 0L) 0.0 else bytes.toDouble() * 8 / (elapsed / 1E6) / 1E6
        NoOpDoubleConsumer.invoke(speed)
        downloadSubject.onNext(SpeedResult.SpeedProgress(speed))
    }

    /**
     * The upload's progress values up to and including its TestOutcome, where the flow completes.
     */
    override val progressFlow: io.reactivex.Flowable<SpeedResult>
        get() = uploadSubject.toFlowable(BackpressureStrategy.LATEST).takeUntil(UploadFilter)
            .throttleLatest(REFRESH_DELAY_MS, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io(), true)

    /**
     * Built on the download subject, despite the name, and ending at its TestOutcome the same way.
     */
    override val resultFlow: io.reactivex.Flowable<SpeedResult>
        get() = downloadSubject.toFlowable(BackpressureStrategy.LATEST).takeUntil(DownloadFilter)
            .throttleLatest(REFRESH_DELAY_MS, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io(), true)

    private companion object {
        // Computes Mbit/s from the final sample and emits a TestOutcome. A null response gives
        // NaN, and a non-null error picks SpeedFailure even when a speed was measured.
        private fun emitFinished(
            subject: io.reactivex.subjects.PublishSubject<SpeedResult>,
            response: ClientResponse?,
            error: Throwable?,
        ) {
            val mbits = response?.let {
                // For example, 25,000,000 bytes over 5,000,000 µs gives 5,000,000 B/s, which is 40
                // Mbit/s. An elapsed time of zero yields Infinity or NaN rather than an exception.
                val seconds = it.sample.elapsedMicros / 1_000_000.0
                val bytesPerSecond = it.sample.bytes / seconds
                (bytesPerSecond * 8) / 1_000_000.0
            } ?: Double.NaN

            val result = if (error != null) {
                SpeedResult.TestOutcome.SpeedFailure(mbits)
            } else {
                SpeedResult.TestOutcome.SpeedSuccess(mbits)
            }
            subject.onNext(result)
        }
    }
}

/**
 * UploadFilter and DownloadFilter apply the same test, so a flow ends at its first success or
 * failure outcome and never at a SpeedProgress.
 */
private object UploadFilter : (SpeedResult) -> Boolean {
    override fun invoke(it: SpeedResult) = it is SpeedResult.TestOutcome
}

private object DownloadFilter : (SpeedResult) -> Boolean {
    override fun invoke(it: SpeedResult) = it is SpeedResult.TestOutcome
}
