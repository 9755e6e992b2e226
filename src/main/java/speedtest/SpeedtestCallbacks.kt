/*
 * Receives speed test events: client progress and server measurements for each direction, plus one
 * end call with the final response or error and the test type.
 */
package speedtest

import speedtest.result.ClientResponse
import speedtest.result.Measurement

/**
 * Interface for speedtest event callbacks.
 */
interface SpeedtestCallbacks {
    fun onUploadProgress(response: ClientResponse)
    fun onDownloadProgress(response: ClientResponse)
    fun onFinished(result: ClientResponse?, error: Throwable?, testType: SpeedTestRunner.TestType)
    fun onMeasurementUploadProgress(measurement: Measurement)
    fun onMeasurementDownloadProgress(measurement: Measurement)
}
