/*
 * Completion callback for AccountSignOutUseCase3 that starts its shortcut service and then clears
 * that service's state.
 */
package app.connection

import io.reactivex.functions.Action

internal class AccountSyncAction2(private val owner: AccountSignOutUseCase3) : Action {
    override fun run() {
        owner.shortcutService.start()
        owner.shortcutService.clearState()
    }
}
