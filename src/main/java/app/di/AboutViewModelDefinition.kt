/*
 * Builds an AboutUsPresenter for Koin. Its single constructor argument comes from scope.get(),
 * which resolves the type that the constructor parameter expects; params is ignored.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.about.AboutUsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AboutViewModelDefinition : Function2<Scope, ParametersHolder, AboutUsPresenter> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AboutUsPresenter = AboutUsPresenter(
        scope.get()
    )

}
