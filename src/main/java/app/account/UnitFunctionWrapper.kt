package app.account

import kotlin.jvm.internal.Lambda

/**
 * Adapts a plain lambda into a zero-arity Lambda.
 */
class UnitFunctionWrapper(private val action: () -> Unit) :
    Lambda<Unit>(arity = 0), Function0<Unit> {

    override fun invoke() = action()
}
