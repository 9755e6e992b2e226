/*
 * Converts ISO-style period strings to a PeriodUnit with parsePeriod.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AppPlanTest {

    @Test
    fun aPeriodKeepsOnlyItsLargestUnitAndDaysBecomeWholeWeeks() {
        // P1Y6M keeps only the year, giving Year with count 1.
        val year = "P1Y6M".parsePeriod()
        assertTrue(year is PeriodUnit.Year)
        assertEquals(1, year.count)
        // P10D becomes one whole week and drops the remaining three days. P3D, shorter than a
        // week, stays Day.
        val weeks = "P10D".parsePeriod()
        assertTrue(weeks is PeriodUnit.Week)
        assertEquals(1, weeks.count)
        assertTrue("P3D".parsePeriod() is PeriodUnit.Day)
        assertSame(PeriodUnit.ZeroPeriod, "".parsePeriod())
    }
}
