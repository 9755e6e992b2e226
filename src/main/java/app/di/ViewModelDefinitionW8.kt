/*
 * Assembles a DiiaLoginViewModel from six dependencies: an AccountInfoUseCase obtained through
 * AppUtils.executeRequest, four resolved with Scope.get into locals, and a DeepLinkLauncher
 * resolved inline while the constructor arguments are evaluated, so it is fetched last.
 */
package app.di

import app.connection.AccountDataUseCase
import app.connection.AccountInfoUseCase
import app.connection.DeepLinkLauncher
import app.connection.ProfileSyncAction
import app.connection.ProfileToggleUseCase
import app.core.EventRelay
import app.task.AppUtils
import com.dorbevan.clearvpn.android.presentation.diia.DiiaLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinitionW8 : Function2<Scope, ParametersHolder, DiiaLoginViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DiiaLoginViewModel {
        // The cast throws ClassCastException if AppUtils.executeRequest returns anything other
        // than an AccountInfoUseCase, before any other dependency is resolved.
        val accountInfoUseCase: AccountInfoUseCase = AppUtils.executeRequest(p1, "\$this\$viewModel", p2, "it", AccountInfoUseCase::class.java, null, null) as AccountInfoUseCase
        val accountDataUseCase: AccountDataUseCase = p1.get(AccountDataUseCase::class, null, null)
        val profileToggleUseCase: ProfileToggleUseCase = p1.get(ProfileToggleUseCase::class, null, null)
        val eventRelay: EventRelay = p1.get(EventRelay::class, null, null)
        val profileSyncAction: ProfileSyncAction = p1.get(ProfileSyncAction::class, null, null)
        // Parameter names do not echo the type names: AccountInfoUseCase goes to diiaLoginUseCase,
        // AccountDataUseCase to diiaLoginCompletedUse, ProfileToggleUseCase to syncProfileUseCase,
        // ProfileSyncAction to completeOnboardingUseCase and EventRelay to analyticsPipe.
        return DiiaLoginViewModel(
            diiaLoginUseCase = accountInfoUseCase,
            diiaLoginCompletedUse = accountDataUseCase,
            syncProfileUseCase = profileToggleUseCase,
            checkDeepLinkFacadeUseCase = p1.get(DeepLinkLauncher::class, null, null),
            completeOnboardingUseCase = profileSyncAction,
            analyticsPipe = eventRelay
        )
    }
}
