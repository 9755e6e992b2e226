/*
 * Koin definition function for ChangeLanguagePresenter. It resolves LocalizedProfileUseCase,
 * ProfileShortcutHolder and EventRelay from the scope, all without qualifiers, and passes them in
 * that constructor order. If any of the three is missing from the graph, creation throws.
 */
package app.di

import app.connection.LocalizedProfileUseCase
import app.connection.ProfileShortcutHolder
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.settings.app.lang.ChangeLanguagePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LanguageViewModelDefinition : (Scope, ParametersHolder) -> ChangeLanguagePresenter {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChangeLanguagePresenter =
        ChangeLanguagePresenter(
            scope.get(LocalizedProfileUseCase::class, null, null),
            scope.get(ProfileShortcutHolder::class, null, null),
            scope.get(EventRelay::class, null, null)
        )
}
