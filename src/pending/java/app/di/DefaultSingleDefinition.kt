package app.di

import app.json.JsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A plain parser with default settings; compare ConfiguredSingleDefinition, which enables lenient.
 */
val DefaultSingleDefinition: Scope.(ParametersHolder) -> JsonParser = {
    JsonParser()
}
