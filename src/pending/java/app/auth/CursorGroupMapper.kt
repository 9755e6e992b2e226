/*
 * Acts as a mapper whose behaviour kind selects. Kinds 0, 2 and 3 run the function held in target
 * and cast its result, and kind 1 passes it to NetworkManager.applyMapper. Any other kind fills a
 * map of ids to sets from a cursor.
 */
package app.auth

import android.database.Cursor
import com.dorbevan.clearvpn.android.data.service.NetworkManager
import net.AccountApiModel
import app.bridge.f0_2
import io.reactivex.SingleSource as u_2
import io.reactivex.functions.Function as h_2

/**
 * Maps values through the function in [target], or reads cursor rows into
 * the map in [target], grouping them by the id in the first column.
 */
class CursorGroupMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : h_2<Any?, Any?>, f0_2.a_2<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> return (target as Function1<Any?, Any?>).invoke(value) as AccountApiModel?
            1 -> return NetworkManager.applyMapper(target as Function1<Any?, Any?>, value)
            2 -> return (target as Function1<Any?, Any?>).invoke(value) as List<*>?
            3 -> return (target as Function1<Any?, Any?>).invoke(value) as u_2<*>?
            else -> {
                // The map in target is filled in place and the method returns null, so callers
                // read the grouping from target.
                val groups = target as MutableMap<Long, MutableSet<f0_2.b_2>>
                val cursor = value as Cursor
                // Reading starts at the cursor's current position, and the cursor is left open.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = groups[id]
                    // Rows sharing an id join one set: rows (5,a,b) and (5,c,d) give groups[5] two
                    // entries.
                    if (set == null) {
                        set = HashSet()
                        groups[id] = set
                    }
                    set.add(f0_2.b_2(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }
}
