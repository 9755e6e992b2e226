/*
 * Opens a shortcut picked from the list. It looks up the shortcut by group id and shortcut id in
 * the view model's current state, logs a view event, and then navigates. Streaming shortcuts open
 * the expanded screen, and every other mode opens the node list. Both branches pass values in a
 * Bundle under string keys: utm_source, utm_medium and utm_campaign hold the view model's
 * nodeCity, nodeCountry and nodeAddress.
 */
package app.ui.shortcut

import android.os.Bundle
import app.analytics.AppEvent
import app.model.ShortcutMode
import app.model.id as locationId
import app.model.isEnhancementAllowed
import app.ui.nodes.ShortcutDetailNodesFragmentArgs
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SelectShortcutAction(private val fragment: ShortcutDetailFragment) :
    Function2<String, String, Unit> {
    override fun invoke(groupId: String, scId: String) {
        val vm = fragment.viewModel()
        // Nothing happens if the state is unset or no shortcut matches both ids.
        val state = vm.stateFlow.value ?: return
        val shortcut = state.details?.shortcuts?.find {
            it.groupId == groupId && it.shortcut.shortcut.id == scId
        } ?: return
        // Shortcuts that don't allow enhancement are skipped with no analytics event and no
        // navigation.
        if (!shortcut.isEnhancementAllowed) return
        val caller = shortcut.locationId
        // During search the caller gets a prefix, so location id "abc" becomes "search_abc". The
        // event gets both the plain and the prefixed form, and navigation passes the prefixed
        // form.
        val analyticsCaller = if (state.searchActive) "search_${caller}" else caller
        vm.analyticsPipe.track(
            AppEvent.ShortcutViewed(
                shortcut.groupSlug, caller, analyticsCaller
            )
        )
        when (shortcut.mode) {
            ShortcutMode.Streaming -> vm.navigate(
                ShortcutDetailFragment.Screen.EXPANDED,
                Bundle().apply {
                    putString("groupId", shortcut.groupId)
                    putString("groupSlug", shortcut.groupSlug)
                    putString("caller", analyticsCaller)
                    putString("utm_source", vm.nodeCity)
                    putString("utm_medium", vm.nodeCountry)
                    putString("utm_campaign", vm.nodeAddress)
                }
            )

            else -> {
                // These args only collect the values. Each field is copied into the Bundle below
                // under a matching key, with shortcutTitle always null and isV3 always true.
                val args = ShortcutDetailNodesFragmentArgs(
                    shortcutId = shortcut.shortcut.shortcut.id,
                    groupId = shortcut.groupId,
                    groupSlug = shortcut.groupSlug,
                    shortcutSlug = caller,
                    shortcutTitle = null,
                    caller = analyticsCaller,
                    utmSource = vm.nodeCity,
                    utmMedium = vm.nodeCountry,
                    utmCampaign = vm.nodeAddress,
                    isV3 = true
                )
                vm.navigate(
                    ShortcutDetailFragment.Screen.NODES,
                    Bundle().apply {
                        putString("groupId", args.groupId)
                        putString("groupSlug", args.groupSlug)
                        putString("shortcutId", args.shortcutId)
                        putString("shortcutSlug", args.shortcutSlug)
                        putString("shortcutTitle", args.shortcutTitle)
                        putString("caller", args.caller)
                        putString("utm_source", args.utmSource)
                        putString("utm_medium", args.utmMedium)
                        putString("utm_campaign", args.utmCampaign)
                        putBoolean("isV3", args.isV3)
                    }
                )
            }
        }
    }
}
