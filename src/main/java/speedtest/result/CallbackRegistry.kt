package speedtest.result

import speedtest.SpeedTestRunner.TestType

/**
 * Byte-count progress, server measurements and the end of one test; data-class equality compares the callback instances.
 */
data class CallbackRegistry(val speedtestProgressCbk: (ClientResponse) -> Unit, val measurementProgressCbk: (Measurement) -> Unit, val onFinishedCbk: (ClientResponse?, Throwable?, TestType) -> Unit)
