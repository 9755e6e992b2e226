package app.core

import app.model.StoreAction

/**
 * Holds the latest StoreAction, starting at Idle; dispatch replaces it with each call.
 */
class ActionStore {
    val state = io.reactivex.subjects.BehaviorSubject.L<StoreAction>(StoreAction.Idle)

    fun dispatch(action: StoreAction) {
        state.c(action)
    }
}
