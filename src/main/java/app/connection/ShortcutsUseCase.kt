/*
 * Exposes MainViewModel's observeRetries() Flowable as a parameterless use case, without any
 * mapping.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import io.reactivex.Flowable

class ShortcutsUseCase(private val shortcuts: MainViewModel) : NoParamUseCase<Unit>() {
    override fun createSingle(): Flowable<Unit> {
        return shortcuts.observeRetries()
    }
}
