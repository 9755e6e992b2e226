/*
 * Handles a click by running a no-argument function when kind is 0; otherwise it asks the support
 * fragment's view model to navigate BACK with no argument.
 */
package app.account

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportFragment
import kotlin.jvm.functions.Function0

class SupportUpgradeClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            else -> (target as SupportFragment).run {
                viewModel().navigate(SupportFragment.Action.BACK, null)
            }
        }
    }

}
