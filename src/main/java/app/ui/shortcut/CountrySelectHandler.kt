/*
 * Acts only when a context, state and details are all present, and otherwise does nothing. It
 * takes the user-selected shortcut, falling back to the last selected one when none is chosen, and
 * acts only if the result is a shortcut item. An active item logs a share event and starts the
 * paywall check, whose result goes to BillingResultHandler with the location id as label. An
 * inactive item is published as the selection, and the screen then navigates back.
 */
package app.ui.shortcut

import app.connection.CountryListType
import app.connection.SelectionSource
import app.model.OptimalLocationResult.NoShortcut
import app.model.OptimalLocationResult.ShortcutItem
import app.model.ShortcutMode
import app.model.id as locationId
import app.model.isActive
import app.model.joinHashtags
import app.analytics.AppEvent
import app.usecase.subscribeWithDefaults
import app.usecase.DisposableUtils
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutCommand
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class CountrySelectHandler(
	private val viewModel: ShortcutViewModel
) : (() -> Unit) -> Unit {

	override fun invoke(block: () -> Unit) {
		val vm = viewModel
		vm.contextProvider?.invoke()?.let { ctx ->
			vm.state.value?.let { data ->
				data.details?.let { details ->
					val selected = data.userSelectedShortcut
					val target = if (selected is NoShortcut) details.lastSelectedShortcut else selected
					if (target is ShortcutItem) {
						val query = target.locationId
						// While the old search is active, the filter name gets a prefix: for
						// example, id "de" becomes "search_de".
						val filterName = if (data.oldSearchActive) "search_$query" else query
						if (target.isActive) {
							// Streaming mode reports Int.MAX_VALUE as ping instead of the
							// cluster's measured value.
							val pingMs = if (target.mode == ShortcutMode.Streaming) Int.MAX_VALUE else target.shortcut.cluster.ping
							// "fastest", the hashtags and the city slug are sent only for Picker
							// mode, and the first and last only on first run.
							val customFilter = if (target.mode == ShortcutMode.Picker && target.shortcut.cluster.fastest && vm.isFirstRun) "fastest" else ""
							val nodeName = if (target.mode == ShortcutMode.Picker) target.shortcut.shortcut.joinHashtags() else ""
							val city = if (target.mode == ShortcutMode.Picker && vm.isFirstRun) target.shortcut.cluster.citySlug else ""
							val shortcut = target.shortcut.shortcut
							val cluster = target.shortcut.cluster
							vm.analyticsPipe.track(AppEvent.NodeShared(target.groupId, target.groupSlug, shortcut.slug, nodeName, filterName, shortcut.premium, cluster.id, cluster.protocolSlug, pingMs, customFilter, city))
							DisposableUtils.addTo(
								vm.disposables,
								vm.checkPaywallFlowUseCase.subscribeWithDefaults(BillingResultHandler(vm, ctx, query))
							)
						} else {
							vm.pushSelectedShortcutUseCase.publishSelection(target, SelectionSource(CountryListType.Countries, filterName))
							vm.navigate(ShortcutCommand.BACK)
						}
					}
				}
			}
		}
	}
}
