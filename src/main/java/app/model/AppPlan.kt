/*
 * Turns ISO-8601 period strings into PeriodUnit values and renders units as localized plural text.
 * Every formatter returns "" when the chosen resource id is 0, as ZeroPeriod gives.
 */
package app.model

import android.content.Context
import com.dorbevan.clearvpn.android.R
import java.time.Period

/**
 * Uses the caller's value, not count, as both the plural quantity and the format argument.
 */
fun PeriodUnit.formatCycles(context: Context, value: Int): String {
    return if (introCyclesRes == 0) "" else context.resources.getQuantityString(introCyclesRes, value, value)
}

fun PeriodUnit.formatTrial(context: Context): String {
    return if (trialPatternRes == 0) "" else context.resources.getQuantityString(trialPatternRes, count, count)
}

fun PeriodUnit.formatTrialStart(context: Context): String =
    context.getString(R.string.billing_new_trial_start, this.formatTrial(context))

fun PeriodUnit.formatDescription(context: Context): String {
    return if (patternRes == 0) "" else context.resources.getQuantityString(patternRes, count, count)
}

fun PeriodUnit.formatTitle(context: Context): String {
    return if (titleRes == 0) "" else context.resources.getQuantityString(titleRes, count, count)
}

/**
 * Only the largest positive field is kept: "P1Y6M" gives Year(1), and "P10D" gives Week(1) and
 * drops 3 days. Text that Period.parse rejects throws.
 */
fun String.parsePeriod(): PeriodUnit {
    if(this.isEmpty()) return PeriodUnit.ZeroPeriod

    val period = Period.parse(this)
    val week = period.days / 7

    return when {
        period.years > 0 -> PeriodUnit.Year(period.years)
        period.months > 0 -> PeriodUnit.Month(period.months)
        week > 0 -> PeriodUnit.Week(week)
        period.days > 0 -> PeriodUnit.Day(period.days)
        else -> PeriodUnit.ZeroPeriod
    }
}
