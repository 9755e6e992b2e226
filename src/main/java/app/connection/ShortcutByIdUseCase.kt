/*
 * Looks up one node by id through the shortcut service and maps it to a ShortcutWithGroup; if the
 * lookup completes empty, so does the result.
 */
package app.connection

import app.model.ShortcutWithGroup
import app.usecase.ObservableUseCase
import app.vpn.MainViewModel
import io.reactivex.Maybe

class ShortcutByIdUseCase(private val shortcutService: MainViewModel) : ObservableUseCase<String, ShortcutWithGroup>() {
    override fun createObservable(params: String): Maybe<ShortcutWithGroup> =
        shortcutService.fetchNodeDetails(params)
            .map(PurchaseStateMapper::invoke)
}
