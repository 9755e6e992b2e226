/*
 * Selects the shortcut matching a tapped group id and shortcut id, stores it as both the last and
 * the user-selected shortcut, and then queues a VpnRequestAction with the tapped indices. When
 * nothing matches, only the refreshing flag changes.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class ShortcutSelectionHandler(
	private val fragment: ShortcutDetailFragment
) : (String, String, Int, Int) -> Unit {

	override fun invoke(groupId: String, scId: String, groupIndex: Int, itemIndex: Int) {
		val f = fragment
		val vm = f.viewModel
		val onQueued = VpnRequestAction(f, groupIndex, itemIndex)
		vm.setRefreshing(false)
		vm.state.value?.let { current ->
			current.details?.let { details ->
				val item = details.shortcuts.firstOrNull { candidate ->
					val matchGroup = candidate.groupId == groupId && candidate.shortcut.shortcut.id == scId
					matchGroup
				}
				if (item != null) {
					val updated = details.copy(lastSelectedShortcut = item)
					// setValue applies synchronously, so the state holds the item before the
					// request is queued.
					vm.state.setValue(current.copy(details = updated, userSelectedShortcut = item))
					vm.isFirstRun = false
					vm.connectRequests.onNext(onQueued)
				}
			}
		}
	}
}
