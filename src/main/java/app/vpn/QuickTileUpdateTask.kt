/*
 * Converts the shortcut item to a widget model and applies it to the tile service's
 * preferencesStore. A null model leaves the store untouched.
 */
package app.vpn

import app.model.OptimalLocationResult.ShortcutItem
import app.model.toWidgetModel
import com.dorbevan.clearvpn.android.data.service.QuickTileService

internal class QuickTileUpdateTask(
    private val model: ShortcutItem,
    private val service: QuickTileService
) : () -> Unit {
    override fun invoke() {
        model.toWidgetModel()?.let {
            service.preferencesStore.applyParams(it)
        }
    }
}
