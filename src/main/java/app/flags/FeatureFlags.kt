package app.flags

/** Build switches. */
object FeatureFlags {
    /** DefaultNetworkMonitor reports interface changes to sing-box from a coroutine on IO. */
    const val coroutinesEnabled = true
}
