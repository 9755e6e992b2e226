package app.core

import app.model.StoreAction

/**
 * Holds the latest StoreAction, starting at Idle; dispatch replaces it with each call.
 */
class ActionStore {
    val state = rm.a_2.L<StoreAction>(StoreAction.Idle)

    fun dispatch(action: StoreAction) {
        state.c(action)
    }
}
