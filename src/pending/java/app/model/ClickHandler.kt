/*
 * One click listener is shared by several screens: the integer type picks the action, and the
 * untyped target is cast to what that action expects. A target of the wrong type makes the cast
 * throw at click time, so type and target must be set together.
 */
package app.model

import android.view.View
import app.analytics.AppEvent
import app.usecase.DisposableUtils
import app.usecase.UseCaseExtensions
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.home.SupportRequestHandler
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutsHeaderAll

class ClickHandler(
    val target: Any?,
    val type: Int,
) : View.OnClickListener {
    // The type selects which screen's click action runs on the target.
    override fun onClick(v: View?) {
        when (type) {
            // A null target is skipped by the safe call; otherwise the callback receives 2.
            0 -> (target as ((Int) -> Unit)?)?.invoke(2)
            1 -> {
                val viewModel = (target as HomeFragment).viewModel
                viewModel.analytics.track(AppEvent.SupportClicked)
                // Keeps the use case's subscription in the view model's disposables container.
                DisposableUtils.addTo(
                    viewModel.disposables,
                    UseCaseExtensions.execute(viewModel.supportRequestUseCase, SupportRequestHandler(viewModel)),
                )
            }
            2 -> {
                val viewModel = (target as AppSettingsFragment).viewModel
                viewModel.analytics.track(AppEvent.LanguageClicked)
                viewModel.openSetting(AppSettingsFragment.SettingItem.LANG, null)
            }
            else -> ShortcutsHeaderAll.onRootClick(target as ShortcutsHeaderAll, v)
        }
    }
}
