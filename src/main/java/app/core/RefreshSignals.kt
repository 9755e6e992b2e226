/*
 * Carries bare Unit pulses to current subscribers; a pulse sent while none listen is lost.
 */
package app.core

class RefreshSignals {
    val relay: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
}
