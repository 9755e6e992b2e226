/*
 * Builds the paywall list controller directly and reads back the models it generates. The test
 * checks that the rows keep plan order, that only the chosen sku is marked selected, and that only
 * a plan with a trial period is flagged as trial eligible.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import app.model.InAppItem
import app.model.PeriodUnit
import app.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/** Paywall list: one row per plan, the chosen sku selected, trial wording only where a trial exists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlansControllerTest {

    /**
     * A monthly plan at 9.99 with every other field blank or zero, so rows differ only in sku and
     * trial period.
     */
    private fun plan(sku: String, trial: PeriodUnit) = InAppItem(sku, "$9.99", "", "$9.99", "", PeriodUnit.Month(1), trial,
        PeriodUnit.ZeroPeriod, 0, "", "", false, "", emptyList(), "", "", ProductType.values()[0], 9_990_000L, 0L, "USD")

    @Test
    fun rowsFollowPlansSelectionAndTrial() {
        val controller = PlansController()
        // Plan a has no trial and plan b has seven days; b is the sku passed as chosen.
        controller.setData(listOf(plan("a", PeriodUnit.ZeroPeriod), plan("b", PeriodUnit.Day(7))), "b", true)
        // The cast throws if any model in the adapter is not a plan row.
        val rows = controller.adapter.copyOfModels.map { it as PlanItemModel_ }
        assertEquals(listOf("a", "b"), rows.map { it.sku })
        assertEquals(listOf(false, true), rows.map { it.selected })
        assertEquals(listOf(false, true), rows.map { it.trialEligible })
    }
}
