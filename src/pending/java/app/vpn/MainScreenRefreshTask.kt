/*
 * When run, asks the owner's cache to refresh the main screen.
 */
package app.vpn

import io.reactivex.functions.Action

class MainScreenRefreshTask(
    private val owner: ProfileRepositoryImpl
): Action {

    override fun run() {
        owner.cache.refreshMainScreen()
    }

}
