/*
 * Maps connection states to short display labels and flags which states count as idle.
 */
package app.model

/**
 * Every state other than Connecting or Connected, Failed included, is shown as "off".
 */
internal fun ConnectionState2.label(): String = when (this) {
    ConnectionState2.Connecting -> "connecting"
    ConnectionState2.Connected -> "on"
    else -> "off"
}

internal fun ConnectionState2.isIdle(): Boolean =
    this == ConnectionState2.Disconnected || this == ConnectionState2.Initial || this == ConnectionState2.Failed
