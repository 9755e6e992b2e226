/*
 * Saves the given list of strings as excluded apps through the shortcut service, returned as a
 * completable.
 */
package app.connection

import app.usecase.ParamSubscriber
import app.vpn.MainViewModel
import io.reactivex.Completable

class ShortcutListUseCase(
  private val shortcutService: MainViewModel,
) : ParamSubscriber<List<String>>() {

  override fun createObservable(params: List<String>): Completable =
    shortcutService.saveExcludedApps(params)
}
