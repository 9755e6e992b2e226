/*
 * Action for ProfileRefreshUseCase that starts its shortcut service and then clears that service's
 * state.
 */
package app.connection

import io.reactivex.functions.Action

internal class ShortcutSyncAction(private val owner: ProfileRefreshUseCase) : Action {

    override fun run() {
        owner.shortcutService.start()
        owner.shortcutService.clearState()
    }

}
