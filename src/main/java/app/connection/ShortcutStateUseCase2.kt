/*
 * Exposes the shortcut service's observeAllowed stream unchanged as a parameterless use case of
 * Boolean values.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import io.reactivex.Flowable

class ShortcutStateUseCase2(private val shortcutService: MainViewModel) : NoParamUseCase<Boolean>() {

    override fun createSingle(): Flowable<Boolean> {
        return shortcutService.observeAllowed()
    }
}
