/*
 * Builds the plans list from the plans, the selected sku and the user's trial eligibility. Each
 * setData call rebuilds one PlanItemModel_ per plan, with the sku as its id.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import com.airbnb.epoxy.Typed3EpoxyController
import app.model.InAppItem
import app.model.PeriodUnit

class PlansController : Typed3EpoxyController<List<InAppItem>, String, Boolean>() {
    /**
     * Read only while models are built, so a change shows up after the next setData.
     */
    var onPlanClickListener: ((sku: String) -> Unit)? = null

    private fun fillUpPlans(plans: List<InAppItem>, selection: String, trialEligible: Boolean) {
        plans.forEach { plan ->
            add(
                PlanItemModel_().run {
                    id(plan.sku)
                    sku(plan.sku)
                    price(plan.originalFormattedPrice)
                    pricePartitioned(plan.originalPartitionedPrice)
                    subscriptionPeriod(plan.subscriptionPeriod)
                    // An empty or unknown selection leaves every row unselected.
                    selected(plan.sku == selection)
                    // A trial pattern needs both the user's eligibility and a non-zero trial
                    // period on the plan.
                    trialEligible(trialEligible && plan.trialPeriod != PeriodUnit.ZeroPeriod)
                    planClickListener(onPlanClickListener)
                }
            )
        }
    }

    override fun buildModels(plans: List<InAppItem>, selection: String, trialEligible: Boolean) {
        fillUpPlans(plans, selection, trialEligible)
    }
}
