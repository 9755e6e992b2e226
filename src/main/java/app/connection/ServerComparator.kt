/*
 * Orders DeviceModel items so the ones with isCurrent set come first.
 */
package app.connection

import app.model.DeviceModel
import java.util.Comparator

internal class ServerComparator<T : DeviceModel> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        val firstCondition = first.isCurrent
        val secondCondition = second.isCurrent
        // Swapped arguments put true before false, e.g. current first gives compareValues(false,
        // true) = -1.
        return compareValues(secondCondition, firstCondition)
    }

}
