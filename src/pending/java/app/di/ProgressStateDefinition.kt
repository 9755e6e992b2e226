package app.di

import app.core.ProgressState
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope as DefinitionScope
import kotlin.jvm.internal.Lambda as LambdaBase

/**
 * Factory for ProgressState. It has no dependencies, and each invocation creates a fresh instance.
 */
object ProgressStateDefinition : LambdaBase(2), Function2<DefinitionScope, ParametersHolder, Any> {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ProgressState {
        return ProgressState()
    }
}
