package app.connection

import app.model.ShortcutItem
import app.usecase.ObservableUseCase
import app.vpn.MainViewModel
import io.reactivex.Maybe

class ShortcutByIdUseCase(private val shortcutService: MainViewModel) : ObservableUseCase<String, ShortcutItem>() {
    override fun createSingle(params: String): Maybe<ShortcutItem> =
        shortcutService.fetchNodeByName(params)
            .map { it as ShortcutItem }
}
