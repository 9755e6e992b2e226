/*
 * Describes a billing period length as one of four units with a count, or as ZeroPeriod. Each
 * subtype supplies its own Android resource ids for title, description, trial, intro-cycle and
 * price texts, plus a ratio to one month. The formatting extensions in AppPlan.kt read these ids
 * and pass count as the quantity. parsePeriod there builds these values from ISO-8601 strings.
 */
package app.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.dorbevan.clearvpn.android.R

/**
 * count is the number of units, e.g. 3 for a three-month plan; ZeroPeriod fixes it at 0.
 */
sealed class PeriodUnit(val count: Int) {
    // Number of such periods that fit into one month
    abstract val ratio: Float
    /**
     * In the subtypes each of these *Res fields is a plurals resource id, and 0 means there is no
     * text.
     */
    abstract val titleRes: Int
    abstract val descriptionRes: Int
    abstract val patternRes: Int
    abstract val trialPatternRes: Int
    abstract val trialSubtitleRes: Int
    abstract val introCyclesRes: Int
    abstract val originalPriceRes: Int
    abstract val isPlural: Boolean
    /**
     * A plain string resource rather than plurals. It is 0 for ZeroPeriod and Day, which have no
     * sub-division text.
     */
    abstract val subDivisionRes: Int @StringRes get

    /**
     * Returned by parsePeriod for an empty string or a period with no positive field. Every
     * resource id is 0, so the format helpers yield empty strings, and a ratio of 1 leaves values
     * unscaled.
     */
    object ZeroPeriod : PeriodUnit(0) {
        override val ratio get() = 1f
        override val descriptionRes: Int @PluralsRes get() = 0
        override val patternRes: Int @PluralsRes get() = 0
        override val titleRes: Int @PluralsRes get() = 0
        override val trialPatternRes: Int @PluralsRes get() = 0
        override val trialSubtitleRes: Int @PluralsRes get() = 0
        override val introCyclesRes: Int @PluralsRes get() = 0
        override val originalPriceRes: Int @PluralsRes get() = 0
        override val isPlural: Boolean get() = false
        override val subDivisionRes: Int @StringRes get() = 0
    }

    class Day(count: Int) : PeriodUnit(count) {
        /**
         * A month is taken as 31 days, so Day(5) gives 31/5 = 6.2. parsePeriod only builds Day
         * with 1 to 6 days, because 7 or more becomes Week. A count of 0 would give Infinity, not
         * an exception.
         */
        override val ratio get() = 31f / count
        override val descriptionRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_description_day
        override val patternRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_day
        override val titleRes: Int @PluralsRes get() = R.plurals.period_unit_readable_title_day
        override val trialPatternRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_day
        override val trialSubtitleRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_day_subtitle
        override val introCyclesRes: Int @PluralsRes get() = R.plurals.period_unit_intro_cycles_day
        override val originalPriceRes: Int @PluralsRes get() = R.plurals.period_unit_readable_original_price_day
        override val isPlural: Boolean get() = true
        override val subDivisionRes: Int @StringRes get() = 0
    }

    class Week(count: Int) : PeriodUnit(count) {
        /**
         * This also assumes a 31-day month: Week(2) gives 31/14 ≈ 2.21.
         */
        override val ratio get() = 31f / (count * 7)
        override val descriptionRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_description_week
        override val patternRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_week
        override val titleRes: Int @PluralsRes get() = R.plurals.period_unit_readable_title_week
        override val trialPatternRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_week
        override val trialSubtitleRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_week_subtitle
        override val introCyclesRes: Int @PluralsRes get() = R.plurals.period_unit_intro_cycles_week
        override val originalPriceRes: Int @PluralsRes get() = R.plurals.period_unit_readable_original_price_week
        override val isPlural: Boolean get() = true
        override val subDivisionRes: Int @StringRes get() = R.string.period_unit_sub_division_pattern_week
    }

    class Month(count: Int) : PeriodUnit(count) {
        /**
         * Month(3) gives 1/3 ≈ 0.33 periods per month.
         */
        override val ratio get() = 1f / count
        override val descriptionRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_description_month
        override val patternRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_month
        override val titleRes: Int @PluralsRes get() = R.plurals.period_unit_readable_title_month
        override val trialPatternRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_month
        override val trialSubtitleRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_month_subtitle
        override val introCyclesRes: Int @PluralsRes get() = R.plurals.period_unit_intro_cycles_month
        override val originalPriceRes: Int @PluralsRes get() = R.plurals.period_unit_readable_original_price_month
        /**
         * Month is the only unit where this depends on count: Month(1) is singular and Month(2)
         * plural. Day, Week and Year always report true.
         */
        override val isPlural: Boolean get() = count > 1
        override val subDivisionRes: Int @StringRes get() = R.string.period_unit_sub_division_pattern_month
    }

    class Year(count: Int) : PeriodUnit(count) {
        /**
         * A year counts as twelve months: Year(1) gives 1/12 ≈ 0.083 and Year(2) gives 1/24 ≈
         * 0.042.
         */
        override val ratio get() = 1f / (count * 12)
        override val descriptionRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_description_year
        override val patternRes: Int @PluralsRes get() = R.plurals.period_unit_pattern_year
        override val titleRes: Int @PluralsRes get() = R.plurals.period_unit_readable_title_year
        override val trialPatternRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_year
        override val trialSubtitleRes: Int @PluralsRes get() = R.plurals.period_unit_trial_pattern_year_subtitle
        override val introCyclesRes: Int @PluralsRes get() = R.plurals.period_unit_intro_cycles_year
        override val originalPriceRes: Int @PluralsRes get() = R.plurals.period_unit_readable_original_price_year
        override val isPlural: Boolean get() = true
        override val subDivisionRes: Int @StringRes get() = R.string.period_unit_sub_division_pattern_year
    }
}
