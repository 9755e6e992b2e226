/*
 * Handles three unrelated clicks: mode 0 passes the model and clicked view to
 * PlanItemModel.onItemClick, mode 1 sends BACK from the kill switch screen, and any other mode
 * clears the email input.
 */
package app.navigation

import android.view.View
import com.dorbevan.clearvpn.android.databinding.ItemInputLayoutEmailNewBinding
import com.dorbevan.clearvpn.android.presentation.plans.PlanItemModel
import com.dorbevan.clearvpn.android.presentation.settings.killswitch.KillSwitchFragment

// mode selects which screen's click this instance handles
class ClickRouter(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> PlanItemModel.onItemClick(target as PlanItemModel, v)
            1 -> {
                val t = target as KillSwitchFragment
                t.viewModel.navigate(KillSwitchFragment.KillSwitchAction.BACK, null)
            }
            else -> {
                val t = target as ItemInputLayoutEmailNewBinding
                // A null text leaves the field untouched.
                t.edtInputEmail.text?.clear()
            }
        }
    }
}
