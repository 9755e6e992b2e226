// Stand-in for the Unleash proxy client SDK (io.getunleash), which no registry serves:
// how often the client polls the proxy and whom it tells when the toggles change.
package io.getunleash.polling

fun interface TogglesUpdatedListener {
    fun onTogglesUpdated()
}

class AutoPollingPolicy(val pollRateSeconds: Long, val listener: TogglesUpdatedListener?)

object PollingModes {
    fun autoPoll(pollRateSeconds: Long, listener: TogglesUpdatedListener): AutoPollingPolicy =
        AutoPollingPolicy(pollRateSeconds, listener)
}
