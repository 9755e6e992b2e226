package app.connection

import app.usecase.ParamSubscriber
import app.vpn.MainViewModel
import io.reactivex.Completable as a_2

class ShortcutListUseCase(
  private val shortcutService: MainViewModel,
) : ParamSubscriber<List<String>>() {

  /**
   * Saves the given list as the excluded apps; an empty list is passed on as is.
   */
  override fun createObservable(params: List<String>): a_2 =
    shortcutService.saveExcludedApps(params)
}
