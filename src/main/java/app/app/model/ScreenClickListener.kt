/*
 * Click listener whose id chooses both the action and the type its target is cast to.
 */
package app.model

import android.view.View
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsAppBinding
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutStreamItemModel

class ScreenClickListener(
    val target: Any?,
    val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Id 0 calls the optional Int callback with 4 and does nothing when it is null. Id 1 opens
        // billing from HomeFragment with source "main", and id 2 toggles the newsletter switch.
        // Any other id hands the clicked view to ShortcutStreamItemModel.onClick.
        when (id) {
            0 -> {
                (target as ((Int) -> Unit)?)?.invoke(4)
            }
            1 -> {
                (target as HomeFragment).run {
                    viewModel.openBillingFlow(requireContext(), "main")
                }
            }
            2 -> {
                (target as FragmentSettingsAppBinding).run {
                    switchAppSettingsNewsletter.toggle()
                }
            }
            else -> {
                ShortcutStreamItemModel.onClick(target as ShortcutStreamItemModel, view)
            }
        }
    }
}
