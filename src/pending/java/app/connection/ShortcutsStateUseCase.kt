package app.connection

import app.model.OptimalLocationResult
import app.model.ShortcutRef
import app.usecase.SingleUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import dm.t_2
import io.reactivex.Flowable as d_2

internal class ShortcutsStateUseCase(
  private val shortcutService: MainViewModel,
  private val profileService: SubscriptionSettings,
) : SingleUseCase<ShortcutRef>() {

  /**
   * The shortcut source depends on the ref kind; either way it is combined with profile updates
   * and status messages.
   */
  override fun execute(params: ShortcutRef): d_2<OptimalLocationResult> {
    val shortcut = when (params) {
      is ShortcutRef.ById -> shortcutService.observeServer(params.shortcutId)
      is ShortcutRef.BySlug -> shortcutService.observeBySlug(params.slug)
    }
    val profile = profileService.observeUpdates()
    val statusMessages = shortcutService.observeStatusMessages()
    // Emits one mapped state from the shortcut, the profile and the status messages mapped through
    // mapBundle.
    return d_2.h(
      shortcut,
      profile,
      t_2(statusMessages, ::mapBundle),
      ::mapShortcutState,
    )
  }
}
