/*
 * Each resetShortcuts call resumes the shortcut service and then starts it.
 */
package app.connection

import app.vpn.MainViewModel

class ShortcutReconnector(private val shortcutService: MainViewModel) {

    fun resetShortcuts() {
        shortcutService.resume()
        shortcutService.start()
    }

}
