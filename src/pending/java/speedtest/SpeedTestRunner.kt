package speedtest

import speedtest.result.ClientResponse
import speedtest.result.Measurement

/**
 * The Ref classes adapt each SpeedtestCallbacks method to a plain function type, forwarding
 * arguments unchanged.
 */
class SpeedTestRunner {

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
