package app.core

import app.api.DeepLinkResult2

/**
 * Wraps one relay so callers push deep link results without touching it directly.
 */
class DeepLinkRelay {
    val relay: io.reactivex.subjects.PublishSubject<DeepLinkResult2> = androidx.recyclerview.widget.o_2.d("create(...)")

    fun send(deepLink: DeepLinkResult2) = relay.c(deepLink)
}
