/*
 * Wraps a chosen shortcut item and its selection source in a ShortcutSelection and pushes it into
 * the ErrorLiveData pipe through update.
 */
package app.connection

import app.core.ErrorLiveData
import app.model.OptimalLocationResult

class ShortcutSelectPublisher(private val shortcutSelectPipe: ErrorLiveData) {

    fun publishSelection(scConnection: OptimalLocationResult.ShortcutItem, source: SelectionSource) {
        shortcutSelectPipe.update(ShortcutSelection(scConnection, source))
    }

}
