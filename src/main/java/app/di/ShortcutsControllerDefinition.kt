/*
 * Koin definition creating a ShortcutsController with no dependencies; the ParametersHolder passed
 * in is ignored.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShortcutsControllerDefinition: Scope.(ParametersHolder) -> ShortcutsController = {
    ShortcutsController()
}
