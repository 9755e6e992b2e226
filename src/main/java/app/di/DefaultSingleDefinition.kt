/*
 * Supplies a Gson built with default settings and no extra configuration.
 */
package app.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DefaultSingleDefinition: Scope.(ParametersHolder) -> Gson = {
    Gson()
}
