/*
 * Emits String values to current subscribers, with nothing replayed to later ones.
 */
package app.core

class TextRelay {
    val relay: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
}
