package com.dorbevan.clearvpn.android.presentation.plans

import app.model.PeriodUnit
import com.dorbevan.clearvpn.android.R

/**
 * The plan row as the controller builds it: one chained setter per attribute and the row's layout;
 * two rows are equal (no rebind) while every shown attribute is equal.
 */
class PlanItemModel_ : PlanItemModel() {

    override fun getDefaultLayout(): Int = R.layout.list_item_product_subscription_plan_other

    fun sku(sku: String) = apply { this.sku = sku }

    fun price(price: String) = apply { this.price = price }

    fun pricePartitioned(pricePartitioned: String) = apply { this.pricePartitioned = pricePartitioned }

    fun subscriptionPeriod(subscriptionPeriod: PeriodUnit) = apply { this.subscriptionPeriod = subscriptionPeriod }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun trialEligible(trialEligible: Boolean) = apply { this.trialEligible = trialEligible }

    fun planClickListener(planClickListener: ((sku: String) -> Unit)?) = apply { this.planClickListener = planClickListener }

    override fun equals(other: Any?): Boolean =
        other is PlanItemModel_ && super.equals(other) && sku == other.sku && price == other.price &&
            pricePartitioned == other.pricePartitioned && subscriptionPeriod == other.subscriptionPeriod &&
            selected == other.selected && trialEligible == other.trialEligible

    override fun hashCode(): Int =
        listOf(super.hashCode(), sku, price, pricePartitioned, subscriptionPeriod, selected, trialEligible).hashCode()
}
