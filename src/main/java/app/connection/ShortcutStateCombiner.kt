/*
 * Builds an expanded group model for display from a country group, the profile and a
 * connection-state triple. Protocol data is read once from the owner's shortcut service. Summaries
 * are built for the preferred city and for every shortcut, and the profile is applied to each. The
 * connection state is attached only to the group it belongs to.
 */
package app.connection

import app.bundles.CountryGroup
import app.bundles.LocationLoadComparator
import app.bundles.ProfileEntity
import app.bundles.buildShortcutWithSummary
import app.bundles.findPreferredCity
import app.bundles.toUiModel
import app.model.ConnectionState2
import app.model.ShortcutGroupExpandedModel
import app.model.ShortcutSource
import app.model.applyProfile
import app.model.localizeCountry
import app.model.matchHashtags
import kotlin.Triple

class ShortcutStateCombiner(
    private val owner: ShortcutsStateUseCase
) : (CountryGroup, ProfileEntity, Triple<String?, String?, ConnectionState2>) -> ShortcutGroupExpandedModel {
    override fun invoke(shortcut: CountryGroup,profile: ProfileEntity,stateBundle: Triple<String?,String?,ConnectionState2>): ShortcutGroupExpandedModel =
        owner.run {
            // Both values are read once per call, and every summary built below shares them.
            val protocolPreference = shortcutService.getCachedEntity()
            val prioritizedProtocol = shortcutService.getNodeStatus()
            val selectedShortcut = shortcut.findPreferredCity()
                .buildShortcutWithSummary(
                    shortcut.group.type,
                    protocolPreference,
                    prioritizedProtocol,
                    false
                )
            val groupModel = shortcut.group.toUiModel()
            // Shortcuts are sorted by LocationLoadComparator before their summaries are built, so
            // the list keeps that order.
            val filteredShortcuts = shortcut.shortcuts
                .sortedWith(LocationLoadComparator())
                .map {
                    it.buildShortcutWithSummary(
                        shortcut.group.type,
                        protocolPreference,
                        prioritizedProtocol,
                        false
                    )
                }
            // oldState is always Initial here, and only state carries the incoming connection
            // state.
            val connectionState = ConnectionState2.Initial
            ShortcutGroupExpandedModel(
                group = groupModel,
                lastSelectedShortcut = selectedShortcut.copy(
                    shortcut = selectedShortcut.shortcut.applyProfile(profile)
                ),
                shortcuts = filteredShortcuts.map { item ->
                    item.copy(
                        shortcut = item.shortcut.applyProfile(profile).let {
                            // Only Picker groups get localized country names and hashtag matching;
                            // other types keep the profiled shortcut as it is.
                            if (groupModel.type == ShortcutSource.Picker) {
                                it.localizeCountry(item.cluster).matchHashtags()
                            } else {
                                it
                            }
                        }
                    )
                },
                oldState = connectionState,
                state = if (stateBundle.first == groupModel.id) {
                    stateBundle.third
                } else {
                    ConnectionState2.Initial
                }
            )
        }
}
