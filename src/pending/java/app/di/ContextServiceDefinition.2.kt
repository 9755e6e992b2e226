package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope as DefinitionScope
import kotlin.jvm.internal.Lambda as LambdaBase
import runtime.TypeRefs
import platform.ContextService

/**
 * Factory for ContextService. It wraps the scope's Context.
 */
object ContextServiceDefinition : LambdaBase(2), Function2<DefinitionScope, ParametersHolder, Any> {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ContextService {
        // The Context is resolved by type with no qualifier or parameters.
        return ContextService(p1.get(TypeRefs.typeOf(Context::class.java), null, null))
    }
}
