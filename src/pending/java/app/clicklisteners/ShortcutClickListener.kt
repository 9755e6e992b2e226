/*
 * Routes clicks by kind. Kind 0 notifies a ProductMetaEntity, kind 1 opens the app settings
 * screen, and any other kind selects a filter in ShortcutDetailFragment using the clicked view's
 * tag.
 */
package app.clicklisteners

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment

// Shared click listener; `kind` selects which handler runs for `target`.
class ShortcutClickListener(
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // In the filter case the clicked view's tag must be an Int. A null view or a non-Int tag
        // makes the cast throw.
        when (kind) {
            0 -> (target as ProductMetaEntity).onClicked()
            1 -> (target as SettingsFragment).getViewModel().navigate(SettingsFragment.Screen.SETTINGS_APP, null)
            else -> (target as ShortcutDetailFragment).getDetailViewModel().selectFilter(v?.tag as Int)
        }
    }
}
