/*
 * Passes the Boolean parameter to the shortcut service's setAutoConnect and returns its
 * Completable.
 */
package app.connection

import io.reactivex.Completable
import app.usecase.ParamSubscriber
import app.vpn.MainViewModel

class ShortcutToggleAction(
    private val shortcutService: MainViewModel,
) : ParamSubscriber<Boolean>() {
    override fun createObservable(params: Boolean): Completable {
        return shortcutService.setAutoConnect(params)
    }
}
