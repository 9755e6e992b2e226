/*
 * Koin definition creating a MessageRelay with no dependencies or parameters.
 */
package app.di

import app.core.MessageRelay
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MessageRelayDefinition: Scope.(ParametersHolder) -> MessageRelay = {
    MessageRelay()
}
