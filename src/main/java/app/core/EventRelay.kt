/*
 * Pushes AppEvent values to current subscribers; send and track both emit the same way, with no
 * replay.
 */
package app.core

import app.analytics.AppEvent

class EventRelay {
    val relay: io.reactivex.subjects.PublishSubject<AppEvent> = io.reactivex.subjects.PublishSubject.create()

    fun send(event: AppEvent) = relay.onNext(event)

    fun track(event: AppEvent) = send(event)
}
