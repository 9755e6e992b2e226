package speedtest

/**
 * Settings of the ndt7 speed test. Times are in microseconds, as the listeners measure them.
 */
object SpeedtestConfig {
    /** Least time between two byte-count progress reports. */
    const val ReportInterval = 250_000L

    /** Longest time the client sends during the upload; the server normally ends it first. */
    const val UploadDuration = 10_000_000L

    /** Size of each binary message the client sends during the upload. */
    const val UploadMessageSize = 1 shl 13

    /** The client keeps at most this many bytes queued on the upload socket. */
    const val UploadQueueLimit = 128L * UploadMessageSize

    /** Period of the upload sender, in milliseconds. */
    const val UploadPeriodMs = 5L

    /** The websocket subprotocol that ndt7 servers require. */
    const val Protocol = "net.measurementlab.ndt.v7"

    /** Base URL of the locate API: the system property ndt7.locate.url, else a server on this host. */
    @JvmStatic
    val LocateUrl: String
        get() = System.getProperty("ndt7.locate.url", "http://127.0.0.1:8090/")
}
