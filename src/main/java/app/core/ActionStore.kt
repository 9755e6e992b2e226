/*
 * Keeps the latest dispatched StoreAction, starting at Idle, and replays it to each new
 * subscriber.
 */
package app.core

import app.model.ShortcutAction as StoreAction

class ActionStore {
    val state = io.reactivex.subjects.BehaviorSubject.createDefault<StoreAction>(StoreAction.Idle)

    fun dispatch(action: StoreAction) {
        state.onNext(action)
    }
}
