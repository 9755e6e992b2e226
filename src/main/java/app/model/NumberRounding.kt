/*
 * Rounds a double to one decimal, half up, so 2.45 becomes 2.5.
 */
package app.model

import java.math.BigDecimal
import java.math.RoundingMode

fun roundToOneDecimal(value: Double): Float =
    BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toFloat()
