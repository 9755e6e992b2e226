/*
 * Index 0 dismisses the gift screen through its view model, and any other index opens the paywall
 * from settings with the "enhancers" source. The fragment must be the type that the index expects,
 * or the cast throws.
 */
package app.ui.clicks2

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class GiftOrEnhancersClickListener(caller: BaseFragment<*, *>, index: Int) : View.OnClickListener {

    val fragment = caller
    val variant = index

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val caller = fragment as GiftProductFragment
                caller.getViewModel().onDismiss()
            }
            else -> {
                val caller = fragment as SettingsFragment
                caller.viewModel().openPaywall(caller.requireContext(), "enhancers")
            }
        }
    }
}
