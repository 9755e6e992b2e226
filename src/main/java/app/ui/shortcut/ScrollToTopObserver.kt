/*
 * Adapter observer that scrolls the fragment's shortcut list back to the first row whenever items
 * are inserted at position 0.
 */
package app.ui.shortcut

import androidx.recyclerview.widget.RecyclerView
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class ScrollToTopObserver(
	private val fragment: ShortcutDetailFragment
) : RecyclerView.AdapterDataObserver() {

	override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
		if (positionStart == 0) {
			val f = fragment
			f.binding.rvDetailShortcuts.layoutManager?.scrollToPosition(0)
		}
	}
}
