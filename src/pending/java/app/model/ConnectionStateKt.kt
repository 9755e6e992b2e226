package app.model

/**
 * Only Connecting and Connected get their own label; every other state, including Initial and
 * Failed, reads as "off".
 */
internal fun ConnectionState.label(): String = when (this) {
    ConnectionState.Connecting -> "connecting"
    ConnectionState.Connected -> "on"
    else -> "off"
}

/**
 * Initial and Failed count as idle together with Disconnected, so only in-progress or live states
 * are non-idle.
 */
internal fun ConnectionState.isIdle(): Boolean =
    this == ConnectionState.Disconnected || this == ConnectionState.Initial || this == ConnectionState.Failed
