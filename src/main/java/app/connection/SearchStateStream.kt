/*
 * Merges the node for a key, profile updates and mapped status messages into one expanded shortcut
 * model, reduced by ShortcutListReducer.
 */
package app.connection

import app.model.ShortcutNodesExpandedModel
import io.reactivex.Flowable
import app.usecase.SingleUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings

class SearchStateStream(
    private val shortcutService: MainViewModel,
    private val profileService: SubscriptionSettings,
) : SingleUseCase<String, ShortcutNodesExpandedModel>() {
    override fun createSingle(key: String): Flowable<ShortcutNodesExpandedModel> {
        val shortcuts = shortcutService.observeNode(key)
        val protocol = profileService.observeUpdates()
        val status = shortcutService.observeStatusMessages().map(StateBundleMapper::invoke)
        // Emits nothing until all three sources have emitted, then recomputes on every new value
        // from any of them.
        return Flowable.combineLatest(
            shortcuts,
            protocol,
            status,
            ShortcutListReducer,
        )
    }
}
