/*
 * Streams each completion event from the shortcut service and calls stop on the service for every
 * event before passing it downstream.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import io.reactivex.Flowable

class ShortcutRefreshFlow(val shortcutService: MainViewModel) : NoParamUseCase<Unit>() {

    override fun createSingle(): Flowable<Unit> {
        return shortcutService.observeCompletion()
            .doOnNext {
                shortcutService.stop()
            }
    }

}
