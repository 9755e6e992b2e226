/*
 * Koin definition creating a ShortcutsControllerExpanded with no constructor arguments; the
 * supplied ParametersHolder is never read.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutsControllerExpanded
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShortcutsControllerExpandedDefinition: Scope.(ParametersHolder) -> ShortcutsControllerExpanded = {
    ShortcutsControllerExpanded()
}
