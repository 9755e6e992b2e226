/*
 * Holds Unit from the start, so each subscriber gets one item immediately.
 */
package app.core

class StartupState {
    val state = io.reactivex.subjects.BehaviorSubject.createDefault(Unit)
}
