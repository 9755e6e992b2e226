/*
 * Copies a received ProtectionState2 into the enhancers field of the view model's current screen
 * state; when that state is null, the result is dropped.
 */
package app.account

import kotlin.jvm.internal.Lambda
import app.model.ProtectionState2
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel

class ResultStateUpdater(private val viewModel: SettingsViewModel) :
    Lambda<Unit>(arity = 1), Function1<ProtectionState2, Unit> {

    override fun invoke(result: ProtectionState2) {
        viewModel.screenState.value?.let { that -> viewModel.screenState.value = that.copy(enhancers = result) }
    }
}
