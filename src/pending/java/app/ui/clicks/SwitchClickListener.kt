package app.ui.clicks

import android.view.View
import com.dorbevan.clearvpn.android.presentation.diia.DiiaFragment
import com.dorbevan.clearvpn.android.presentation.diia.DiiaLoginViewModel
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDefaultItemModel

// [kind] picks which screen's action this shared listener performs.
class SwitchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 resets the Diia login state to idle, and kind 1 opens the settings about-us screen.
     * Every other kind hands the view to ShortcutDefaultItemModel.handleClick, so it needs a
     * non-null view and a ShortcutDefaultItemModel target, or the !! or the cast throws.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as DiiaFragment).viewModel().viewState.value = DiiaLoginViewModel.DiiaLoginState.DiiaLoginStateIdle
            1 -> (target as SettingsFragment).viewModel().navigate(SettingsFragment.Navigation.ABOUT_US, null)
            else -> ShortcutDefaultItemModel.handleClick(target as ShortcutDefaultItemModel, view!!)
        }
    }
}
