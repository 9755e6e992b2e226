/*
 * Two constants, each carrying the string resource that names it; declaration order is the order
 * of values().
 */
package app.ui.shortcut

import androidx.annotation.StringRes
import com.dorbevan.clearvpn.android.R

/** Order of the locations in a shortcut's lists: by city name or by measured ping; labelRes names it in the sort header. */
enum class NodeSortMode(@StringRes val labelRes: Int) {
    Alphabet(R.string.shortcut_sort_alphabet),
    Ping(R.string.shortcut_sort_ping)
}
