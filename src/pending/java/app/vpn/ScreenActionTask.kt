/*
 * When run, calls performScreenAction on the owner's cache.
 */
package app.vpn

import io.reactivex.functions.Action

class ScreenActionTask(
    private val owner: ProfileRepositoryImpl
): Action {

    override fun run() {
        owner.cache.performScreenAction()
    }

}
