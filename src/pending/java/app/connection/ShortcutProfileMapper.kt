/*
 * Picks the optimal location for a country group and merges the result with the user's profile.
 * Preferences, the cached protocol and the node status are read from the owner's shortcut service
 * up front. Only PICKER groups that have shortcuts can yield a ShortcutItem. Empty groups, other
 * types inside the range and types outside it all give NoShortcut.
 */
package app.connection

import app.api.model.GroupType
import app.bundles.CountryGroup
import app.bundles.ProfileEntity
import app.bundles.buildShortcutWithSummary
import app.bundles.findAvailableCities
import app.bundles.pickBestCity
import app.bundles.pickFirstCity
import app.model.OptimalLocationResult
import app.model.ShortcutMode

class ShortcutProfileMapper(
    private val owner: ShortcutResolveUseCase
) : Function2<CountryGroup,ProfileEntity,OptimalLocationResult> {
    override fun invoke(shortcut:CountryGroup,profile:ProfileEntity): OptimalLocationResult {
        val shortcutSettings = owner.shortcutService.getPreferences()
        val protocolPreference = owner.shortcutService.getCachedEntity()
        val prioritizedProtocol = owner.shortcutService.getNodeStatus()
        return owner.run {
            val group = shortcut.group
            // The range check relies on the declared order of GroupType: types between PICKER and
            // STREAMING pass, but only PICKER goes further below.
            val optimal = if (group.type in GroupType.PICKER..GroupType.STREAMING) {
                // A group with no shortcuts gives NoShortcut before any city search.
                if (shortcut.shortcuts.isEmpty()) {
                    OptimalLocationResult.NoShortcut
                } else {
                    when (group.type) {
                        GroupType.PICKER -> {
                            val availableCities = findAvailableCities(
                                shortcut
                            )
                            // Even with no available city, the fallback result is tagged Optimal
                            // and built with isOptimal set to true.
                            if (availableCities.isEmpty()) {
                                // Fallback: pick last selected, default slug, or first shortcut
                                val fallbackShortcut = shortcut.shortcuts.firstOrNull { it.shortcut.id == group.lastSelectedShortcutId }
                                    ?: shortcut.shortcuts.firstOrNull { it.shortcut.slug == group.defaultSelectedShortcutSlug }
                                    ?: shortcut.pickFirstCity()

                                // Both branches use the same fixed group id string and the group's
                                // slug; they differ only in which city is summarized.
                                OptimalLocationResult.ShortcutItem(
                                    "optimal_location_group_id",
                                    group.groupSlug,
                                    fallbackShortcut.buildShortcutWithSummary(
                                                group.type,
                                                protocolPreference,
                                                prioritizedProtocol,
                                                isOptimal = true
                                            ),
                                    ShortcutMode.Optimal
                                )
                            } else {
                                // When cities are available, pickBestCity chooses among them using
                                // the saved preferences and protocol data.
                                val bestCity = availableCities.pickBestCity(shortcutSettings, protocolPreference, prioritizedProtocol)
                                OptimalLocationResult.ShortcutItem(
                                    "optimal_location_group_id",
                                    group.groupSlug,
                                    bestCity.buildShortcutWithSummary(
                                                group.type,
                                                protocolPreference,
                                                prioritizedProtocol,
                                                isOptimal = true
                                            ),
                                    ShortcutMode.Optimal
                                )
                            }
                        }
                        else -> OptimalLocationResult.NoShortcut
                    }
                }
            } else {
                OptimalLocationResult.NoShortcut
            }
            // Every outcome, NoShortcut included, goes through mergeWithProfile before it is
            // returned.
            mergeWithProfile(optimal, profile)
        }
    }
}
