package com.dorbevan.clearvpn.android.presentation.plans

import androidx.core.view.isVisible
import app.support.ViewUtils
import android.widget.ImageView
import com.dorbevan.clearvpn.android.databinding.FragmentPaywallBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

/** The paywall's loading animation on an image view. */
internal fun ImageView.createProgress() = ViewUtils.startLoadingAnimation(this)

/** No navigation argument turns back off: the view model decides what back does. */
internal val app.navigation.ProductsNewFragmentArgs.backPressEnabled: Boolean get() = true

/** Shows the plans state: progress or retry, the selected plan, the other plans and their sheet. */
internal fun ProductsNewFragment.render(state: PlansViewModel.State) = with(binding as FragmentPaywallBinding) {
    val plans = (state.plansState as? PlansViewModel.PlansState.PlansStateWithData.Loaded)?.plans.orEmpty()
    val selected = plans.firstOrNull { it.sku == state.selectedPlanSku }
    viewPlanProgress.isVisible = state.plansState == PlansViewModel.PlansState.LoadingPlans
    viewPlanError.isVisible = state.plansState != PlansViewModel.PlansState.LoadingPlans && plans.isEmpty()
    viewPlanContainer.root.isVisible = selected != null
    tvProductsSeeOther.isVisible = plans.size > 1
    viewPlanContainer.tvSubscriptionPriceOriginal.text = selected?.originalFormattedPrice
    viewPlanContainer.tvSubscriptionPricePartitioned.text = selected?.originalPartitionedPrice
    // The store lists a trial period only where the user may take it.
    plansController.setData(plans, state.selectedPlanSku, true)
    bottomSheetBehavior?.state = if (state.otherShown) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
}

/** Purchase progress covers the screen; an error hides it and shows its message. */
internal fun ProductsNewFragment.showEffect(effect: PlansViewModel.PlansEffect) = with(binding as FragmentPaywallBinding) {
    viewProductsProgress.root.isVisible = effect == PlansViewModel.PlansEffect.PurchasingEffect
    if (effect is PlansViewModel.PlansEffect.ErrorEffect) {
        snackbar = Snackbar.make(root, effect.messageRes, Snackbar.LENGTH_LONG).apply {
            if (effect.positiveButtonRes != 0) setAction(effect.positiveButtonRes) { effect.action() }
            show()
        }
    }
}
