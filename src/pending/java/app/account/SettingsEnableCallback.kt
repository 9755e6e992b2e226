/*
 * Ignores its Unit argument and starts the view model's profile sync use case, passing true to
 * execute.
 */
package app.account

import kotlin.jvm.internal.Lambda as LambdaBase
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel

class SettingsEnableCallback(private val viewModel: SettingsViewModel) :
    LambdaBase<Unit>(arity = 1), Function1<Unit, Unit> {

    override fun invoke(value: Unit) = viewModel.syncProfileUseCase.execute(true)
}
