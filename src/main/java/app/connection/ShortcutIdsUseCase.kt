/*
 * Exposes the shortcut service's stream of excluded ids unchanged, as a parameterless use case.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import io.reactivex.Flowable

class ShortcutIdsUseCase(private val shortcutService: MainViewModel) : NoParamUseCase<List<String>>() {
    override fun createSingle(): Flowable<List<String>> = shortcutService.observeExcluded()
}
