/*
 * Smooth scroller that aligns the target item's top with the start of the list when scrolling
 * vertically.
 */
package app.ui.shortcut

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {

	override fun getVerticalSnapPreference(): Int {
		return SNAP_TO_START
	}
}
