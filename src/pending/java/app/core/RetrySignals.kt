package app.core

/**
 * Holds one relay; every Unit pushed through it goes to current subscribers.
 */
class RetrySignals {
    val relay: io.reactivex.subjects.PublishSubject<Unit> = androidx.recyclerview.widget.o_2.d("create(...)")
}
