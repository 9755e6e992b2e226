/*
 * Action run by AccountRemoveUseCase after log-out completes; calls start, then clearState.
 */
package app.connection

import io.reactivex.functions.Action

class PostSyncRunnable(private val outer: AccountRemoveUseCase) : Action {

    override fun run() {
        outer.shortcutService.start()
        outer.shortcutService.clearState()
    }

}
