package app.presentation.handlers

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductFragment
import com.dorbevan.clearvpn.android.presentation.settings.debug.DebugModeFragment

/**
 * Click listener shared by the intro product and debug mode screens; [id] selects which action runs.
 */
class DismissClickListener(private val receiver: BaseFragment<*, *>?, private val id: Int) : View.OnClickListener {
    /**
     * Id 0 expects IntroProductFragment and any other id expects DebugModeFragment. A mismatched
     * or null receiver throws on click.
     */
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = (receiver as IntroProductFragment)
                fragment.viewModel.purchaseSelectedProduct()
            }
            else -> {
                (receiver as DebugModeFragment).viewModel.sendEvent(DebugModeFragment.Action.BACK, null)
            }
        }
    }
}
