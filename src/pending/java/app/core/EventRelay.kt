package app.core

import app.analytics.AppEvent

/**
 * Wraps one relay so callers push analytics events without touching it directly.
 */
class EventRelay {
    val relay: io.reactivex.subjects.PublishSubject<AppEvent> = androidx.recyclerview.widget.o_2.d("create(...)")

    fun send(event: AppEvent) = relay.c(event)
}
