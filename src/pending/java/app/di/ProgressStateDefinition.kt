package app.di

import app.core.ProgressState
import parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import scope.DefinitionScope
import runtime.LambdaBase

/**
 * Factory for ProgressState. It has no dependencies, and each invocation creates a fresh instance.
 */
object ProgressStateDefinition : LambdaBase(2), Function2<DefinitionScope, ParametersHolder, Any> {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): ProgressState {
        return ProgressState()
    }
}
