/*
 * Koin definition that builds NodePipeHolder around the container's ErrorLiveData, resolved by
 * type without a qualifier; the passed parameters are ignored.
 */
package app.di

import app.connection.NodePipeHolder
import app.core.ErrorLiveData

internal object NodePipeHolderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NodePipeHolder> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): NodePipeHolder = NodePipeHolder(
        _this.get(ErrorLiveData::class, null, null)
    )
}
