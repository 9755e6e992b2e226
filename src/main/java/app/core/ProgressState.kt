/*
 * Holds a Boolean flag starting as false, and replays it to each new subscriber.
 */
package app.core

class ProgressState {
    val state = io.reactivex.subjects.BehaviorSubject.createDefault(false)
}
