/*
 * Streams the expanded state of one shortcut group, looked up by id or by slug. combineLatest
 * waits until the shortcut, the profile and the mapped status messages have each emitted at least
 * once. After that, a new value on any of them produces a new state through ShortcutStateCombiner.
 */
package app.connection

import app.model.ShortcutGroupExpandedModel
import app.model.ShortcutRef
import app.usecase.SingleUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable

class ShortcutsStateUseCase(
  val shortcutService: MainViewModel,
  private val profileService: SubscriptionSettings,
) : SingleUseCase<ShortcutRef, ShortcutGroupExpandedModel>() {

  override fun createSingle(params: ShortcutRef): Flowable<ShortcutGroupExpandedModel> {
    val shortcut = when (params) {
      is ShortcutRef.ById -> shortcutService.observeServer(params.shortcutId)
      is ShortcutRef.BySlug -> shortcutService.findNode(params.slug)
    }
    val profile = profileService.observeUpdates()
    val statusMessages = shortcutService.observeStatusMessages()
    // Emits one mapped state from the shortcut, the profile and the status messages mapped through
    // StateBundleMapper.
    return Flowable.combineLatest(
      shortcut,
      profile,
      statusMessages.map(StateBundleMapper::invoke),
      ShortcutStateCombiner(this)::invoke,
    )
  }
}
