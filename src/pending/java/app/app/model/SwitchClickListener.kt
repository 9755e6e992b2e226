/*
 * Click listener for app settings. Id 0 calls the optional Int callback with 5, and any other id
 * makes AppSettingsFragment navigate BACK with no arguments.
 */
package app.model

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsFragment

class SwitchClickListener(
    val target: Any?,
    val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                (target as ((Int) -> Unit)?)?.invoke(5)
            }
            else -> {
                (target as AppSettingsFragment).navigation.navigate(AppSettingsFragment.Action.BACK, null)
            }
        }
    }
}
