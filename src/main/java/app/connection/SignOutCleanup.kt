/*
 * Starts the shortcut service and then clears its state, in that order.
 */
package app.connection

import io.reactivex.functions.Action

/**
 * Runs the shortcut service cleanup once sign-out has completed.
 */
class SignOutCleanup(private val owner: AccountSignOutUseCase2) : Action {
    override fun run() {
        owner.shortcutService.start()
        owner.shortcutService.clearState()
    }
}
