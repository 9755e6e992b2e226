/*
 * Supplies a lenient Gson, configured to tolerate JSON that does not strictly follow the standard.
 */
package app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfiguredSingleDefinition: Scope.(ParametersHolder) -> Gson = { GsonBuilder().setLenient().create() }
