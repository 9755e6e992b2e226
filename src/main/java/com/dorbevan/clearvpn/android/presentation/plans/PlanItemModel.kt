/*
 * Renders one subscription plan row in an Epoxy list, where Epoxy copies the annotated attributes
 * into the generated model and bind() then pushes them into the view binding. The row's click
 * handler sends the plan's sku back to the listener, and unbind() clears it. The price line joins
 * price with a period suffix, and the selected flag drives the styles and the background.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ListItemProductSubscriptionPlanOtherBinding
import app.model.PeriodUnit
import app.model.formatDescription
import app.support.ViewUtils
import base.BindableItemModel

@EpoxyModelClass
abstract class PlanItemModel : BindableItemModel<ListItemProductSubscriptionPlanOtherBinding>() {
    @EpoxyAttribute
    var sku: String = ""

    @EpoxyAttribute
    var price: String = ""

    @EpoxyAttribute
    var pricePartitioned: String = ""

    /**
     * bind() handles ZeroPeriod as a separate case that uses the once-suffix string.
     */
    @EpoxyAttribute
    var subscriptionPeriod: PeriodUnit = PeriodUnit.ZeroPeriod

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var trialEligible: Boolean = false

    /**
     * When this is null the row still takes taps, but ?.invoke makes them do nothing.
     */
    @EpoxyAttribute
    var planClickListener: ((sku: String) -> Unit)? = null

    // The body reads the bound views as binding.*, and the period's plural as a getter.
    private val ListItemProductSubscriptionPlanOtherBinding.binding get() = this
    private fun PeriodUnit.getOriginalPriceRes() = originalPriceRes

    override fun ListItemProductSubscriptionPlanOtherBinding.bind() {
        // Each bind replaces the previous handler, so a recycled view reports this model's sku.
        binding.root.setOnClickListener {
            planClickListener?.invoke(sku)
        }
        with(binding) {
            clSubscriptionContainer.apply {
                // Both patterns take the partitioned price as their format argument; only the
                // pattern changes with trial eligibility.
                binding.tvSubscriptionPricePartitioned.text =
                    if (trialEligible)
                        context.getString(R.string.period_unit_sub_division_pattern_base_trial, pricePartitioned)
                    else
                        context.getString(R.string.period_unit_sub_division_pattern_base, pricePartitioned)
                // The text is set on every bind but shown only for plural periods.
                tvSubscriptionPricePartitioned.isVisible = subscriptionPeriod.isPlural
                flSubscriptionSelection.isVisible = selected
                if (subscriptionPeriod == PeriodUnit.ZeroPeriod) {
                    tvSubscriptionPriceOriginal.apply {
                        ViewUtils.setPriceText(
                            this, price, clSubscriptionContainer.context.getString(R.string.period_unit_readable_original_price_once_suffix),
                            R.style.Clear_TextView_Products_New_Sheet_Plan_Price,
                            if (!selected) R.style.Clear_TextView_Products_New_Sheet_Plan_PricePeriod else R.style.Clear_TextView_Products_New_Sheet_Plan_PricePeriodSelected
                        )
                    }
                } else {
                    tvSubscriptionPriceOriginal.apply {
                        // A zero resource id gives an empty suffix, because getQuantityString
                        // would throw for id 0. The count is passed twice, once to pick the plural
                        // form and once as the format argument, so a count of 3 picks the plural
                        // form and fills in 3.
                        ViewUtils.setPriceText(
                            this, price, if (subscriptionPeriod.getOriginalPriceRes() == 0) ""
                            else
                            clSubscriptionContainer.context.resources.getQuantityString(
                                subscriptionPeriod.getOriginalPriceRes(),
                                subscriptionPeriod.count,
                                subscriptionPeriod.count
                            ),
                            R.style.Clear_TextView_Products_New_Sheet_Plan_Price,
                            if (!selected) R.style.Clear_TextView_Products_New_Sheet_Plan_PricePeriod else R.style.Clear_TextView_Products_New_Sheet_Plan_PricePeriodSelected
                        )
                    }
                }
                tvSubscriptionTitle.text = subscriptionPeriod.formatDescription(context)
                // Selected and unselected rows swap both the price-period style and this
                // background.
                val selectionBackground =
                    if (selected) R.drawable.bg_paywall_plans_item_selected
                    else R.drawable.bg_list_item_plan_new
                vShortcutDetailPickerOverlay.setBackgroundResource(selectionBackground)
            }
        }
    }

    /**
     * Clearing the handler keeps a recycled view from calling this model's listener.
     */
    override fun ListItemProductSubscriptionPlanOtherBinding.unbind() {
        binding.root.setOnClickListener(null)
    }
}
