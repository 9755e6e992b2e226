package app.account

import kotlin.jvm.internal.Lambda as LambdaBase

/**
 * Adapts a plain lambda into a zero-arity LambdaBase.
 */
class UnitFunctionWrapper(private val action: () -> Unit) :
    LambdaBase<Unit>(arity = 0), Function0<Unit> {

    override fun invoke() = action()
}
