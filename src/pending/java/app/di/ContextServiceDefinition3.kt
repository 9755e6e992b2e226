/*
 * Koin definition that builds a platform ContextService from the Android Context available in the
 * resolving scope.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DefinitionScope
import runtime.TypeRefs
import platform.ContextService

/**
 * DefinitionScope is only an import alias for Koin's Scope.
 */
object ContextServiceDefinition3 : Function2<DefinitionScope, ParametersHolder, ContextService> {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ContextService {
        return ContextService(p1.get(TypeRefs.typeOf(Context::class.java), null, null))
    }
}
