/*
 * Maps a raw ping to a PingState: 149 gives Good, 150 Ok, 300 Bad, and Integer.MAX_VALUE gives Na
 * with time 0.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

fun forPingTime(ping: Int): PingState =
    when {
        ping == Integer.MAX_VALUE -> PingState.Na(0)
        ping < 150 -> PingState.Good(ping)
        ping < 300 -> PingState.Ok(ping)
        else -> PingState.Bad(ping)
    }
