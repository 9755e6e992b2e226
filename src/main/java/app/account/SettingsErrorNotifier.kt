/*
 * Hands each received Throwable to the settings view model's handleError unchanged, with no logic
 * of its own.
 */
package app.account

import kotlin.jvm.internal.Lambda
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel

class SettingsErrorNotifier(private val viewModel: SettingsViewModel) :
    Lambda<Unit>(arity = 1), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) = viewModel.handleError(error)
}
