/*
 * Parameterless use case that exposes MainViewModel.observeShortcutEnabled as it is, emitting each
 * Boolean that stream emits.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import io.reactivex.Flowable

class ShortcutEnabledFlow(private val shortcutService: MainViewModel) : NoParamUseCase<Boolean>() {
    override fun createSingle(): Flowable<Boolean> {
        return shortcutService.observeShortcutEnabled()
    }
}
