/*
 * Handles a click in one of two ways, chosen by the index given at construction. Index 0 animates
 * the gift screen's root constraint layout into the confirmed layout and switches the system bars
 * to light styling. Any other index opens the paywall from settings. The fragment passed in must
 * match the index, because each branch casts it to its own fragment type and a mismatch throws
 * ClassCastException.
 */
package app.ui.clicks2

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentGiftProductBinding
import com.dorbevan.clearvpn.android.presentation.gift.GiftProductFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class GiftLayoutOrEnhancersClickListener(caller: BaseFragment<*, *>, index: Int) : View.OnClickListener {

    val fragment = caller
    val variant = index

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val caller = fragment as GiftProductFragment
                val constraintSetGift = ConstraintSet()
                constraintSetGift.clone((caller.binding as FragmentGiftProductBinding).clFragmentGift)
                val constraintSet = ConstraintSet()
                // The target constraints come from the confirmed layout resource, and applyTo
                // matches them to children of clFragmentGift by view id.
                constraintSet.clone(caller.requireContext(), R.layout.fragment_gift_product_confirmed)

                val autoTransition = AutoTransition()
                autoTransition.addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionStart(transition: Transition) {
                        // Adds the light status bar flag to the existing flags instead of
                        // replacing them; the light navigation bar flag is added only on API 26
                        // (O) and above.
                        val flags = caller.requireView().systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        caller.requireView().systemUiVisibility =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            } else {
                                flags
                            }
                        caller.requireActivity().window.navigationBarColor = ContextCompat.getColor(
                            caller.requireContext(), R.color.white)
                    }
                })

                // This must run before applyTo so the constraint change is captured and animated
                // rather than applied at once.
                TransitionManager.beginDelayedTransition(
                    (caller.binding as FragmentGiftProductBinding).clFragmentGift, autoTransition)
                constraintSet.applyTo((caller.binding as FragmentGiftProductBinding).clFragmentGift)
            }
            else -> {
                val caller = fragment as SettingsFragment
                caller.viewModel().openPaywall(caller.requireContext(), "enhancers")
            }
        }
    }
}
