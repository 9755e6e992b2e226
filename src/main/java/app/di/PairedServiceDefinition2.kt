/*
 * Builds DeepLinkClickListener from two scope lookups, each typed by its constructor position;
 * appModule registers it as a singleton.
 */
package app.di

import app.vpn.DeepLinkClickListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PairedServiceDefinition2: Scope.(ParametersHolder) -> DeepLinkClickListener = {
    DeepLinkClickListener(get(), get())
}
