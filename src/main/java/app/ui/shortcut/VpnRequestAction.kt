/*
 * Deferred action that holds a group index and an item index and, when invoked, passes them to the
 * fragment's requestVpn.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class VpnRequestAction(
	private val fragment: ShortcutDetailFragment,
	private val groupIndex: Int,
	private val itemIndex: Int
) : () -> Unit {

	override fun invoke() {
		fragment.requestVpn(groupIndex, itemIndex)
	}
}
