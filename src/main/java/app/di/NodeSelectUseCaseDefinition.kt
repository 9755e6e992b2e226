/*
 * Koin definition that builds a NodeSelectUseCase over the BillingApi bound in the resolving
 * scope.
 */
package app.di

import app.connection.NodeSelectUseCase
import app.vpn.BillingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object NodeSelectUseCaseDefinition : Function2<Scope, ParametersHolder, NodeSelectUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NodeSelectUseCase {
        // BillingApi is fetched by type only, once per call.
        return NodeSelectUseCase(p1.get(TypeRefs.typeOf(BillingApi::class.java), null, null))
    }
}
