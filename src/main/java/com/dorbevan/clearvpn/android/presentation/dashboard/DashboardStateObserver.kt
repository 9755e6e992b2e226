/*
 * Handles each OptimalLocationResult delivered to the dashboard by first storing it in the view
 * model's state as shortcutConnection. For shortcut items only, it then sends a redirect event and
 * a node-shared analytics event, and routes onward. Active items start the paywall check with the
 * "dashboard" source, while inactive ones call the onBlacklistHandled callback given at
 * construction. Nothing is stored, reported or routed while the view model's state value is null.
 */
package com.dorbevan.clearvpn.android.presentation.dashboard

import android.content.Context
import app.analytics.AppEvent
import app.model.OptimalLocationResult
import app.model.ShortcutMode
import app.model.isActive
import app.model.joinHashtags

internal class DashboardStateObserver(
    private val ownerObs: DashboardViewModel,
    private val contextObs: Context,
    private val onBlacklistHandled: () -> Unit
) : (OptimalLocationResult) -> Unit {
    override fun invoke(value: OptimalLocationResult) {
        // Both checks read state again, and a null state leaves the result unstored and
        // unreported; every result type other than ShortcutItem is only stored.
        if (ownerObs.state.value != null)
            ownerObs.state.value = ownerObs.state.value!!.copy(shortcutConnection = value)
        if (ownerObs.state.value != null)
            when (value) {
                is OptimalLocationResult.ShortcutItem -> {
                    val shortcutMode = value.shortcut
                    // Hashtags are joined only in Picker mode; any other mode sends an empty
                    // string.
                    val hashtag = if (value.mode == ShortcutMode.Picker)
                        shortcutMode.shortcut.joinHashtags()
                    else ""
                    // Picker items report the cluster's ping as position, and any other mode
                    // reports Int.MAX_VALUE.
                    val index =
                        if (value.mode == ShortcutMode.Picker) shortcutMode.cluster.ping else Int.MAX_VALUE
                    // Report where the user is redirected
                    val to = if (value.isActive) "paywall" else "optimal_location"
                    ownerObs.analyticsPipe.send(AppEvent.Redirect(to))
                    ownerObs.analyticsPipe.send(
                        AppEvent.NodeShared(
                            groupId = value.groupId,
                            groupSlug = value.groupSlug,
                            shortcutSlug = shortcutMode.shortcut.slug,
                            hashtags = hashtag,
                            location = "dashboard_" + shortcutMode.cluster.countryCode,
                            enabled = shortcutMode.shortcut.premium,
                            nodeId = shortcutMode.cluster.id,
                            nodeProtocol = shortcutMode.cluster.protocolSlug,
                            position = index,
                            nodeLabel = "",
                            nodeSlug = "",
                        )
                    )
                    // The routing follows the same isActive test as the redirect target above.
                    if (value.isActive) {
                        ownerObs.checkPaywall(contextObs,"dashboard")
                    } else {
                        onBlacklistHandled()
                    }
                }
                else -> {}
            }

    }
}
