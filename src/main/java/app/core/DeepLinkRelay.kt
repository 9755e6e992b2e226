/*
 * Forwards each sent DeepLinkResult2 to current subscribers only; later subscribers miss earlier
 * values.
 */
package app.core

import app.api.DeepLinkResult2

class DeepLinkRelay {
    val relay: io.reactivex.subjects.PublishSubject<DeepLinkResult2> = io.reactivex.subjects.PublishSubject.create()

    fun send(deepLink: DeepLinkResult2) = relay.onNext(deepLink)
}
