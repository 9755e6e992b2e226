package speedtest.result

import callbacks.Callback

/**
 * All three callbacks take Unit, and data-class equality compares the callback instances.
 */
data class CallbackRegistry(val speedtestProgressCbk: Callback<Unit>, val measurementProgressCbk: Callback<Unit>, val onFinishedCbk: Callback<Unit>)
