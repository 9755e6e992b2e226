/*
 * Calls retry on the shortcut service before passing it the server shortcut as an event.
 */
package app.connection

import app.model.ServerShortcut
import app.vpn.MainViewModel

class ShortcutParamsUpdater(
  private val shortcutService: MainViewModel,
) {
  fun applyParams(params: ServerShortcut) {
    shortcutService.retry()
    shortcutService.handleEvent(params)
  }
}
