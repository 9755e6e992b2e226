/*
 * Handles the upgrade action for the chosen shortcut, which is the user's pick or else the group's
 * last selected shortcut. If the shortcut carries neither the Trial nor the Yeah badge, it is
 * published as the current streaming selection and the screen returns home. Otherwise the code
 * logs a node-shared event and subscribes to the catalog, whose navigation target PaywallLambda
 * then handles.
 */
package app.shortcut.expanded

import app.analytics.AppEvent
import app.connection.CountryListType
import app.connection.SelectionSource
import app.model.Badge
import app.model.NavigationTarget
import app.model.OptimalLocationResult
import app.model.ShortcutMode
import app.model.ShortcutSource
import app.model.joinHashtags
import app.usecase.plusAssign
import app.usecase.subscribeWithDefaults
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedViewModel

internal class UpgradeClickLambda(
    private val viewModel: ShortcutExpandedViewModel,
) : Function1<() -> Unit, Unit> {

    override fun invoke(presentPaywall: () -> Unit) {
        // Without a context from the provider or without loaded details, the click is dropped
        // before any event or navigation.
        val snapshotContext = viewModel.contextProvider?.invoke() ?: return
        val expandedModel = viewModel.stateLiveData.value?.details ?: return
        val selected = viewModel.stateLiveData.value?.userSelectedShortcut
            ?: expandedModel.lastSelectedShortcut
        val shortcut = selected.shortcut

        // Free shortcuts connect right away; trial/paid ones go through the paywall target
        val paywallValue = shortcut.paywall
        // Any badge value other than Trial or Yeah takes this direct branch.
        if (paywallValue != Badge.Trial && paywallValue != Badge.Yeah) {
            val args = OptimalLocationResult.ShortcutItem(
                groupId = expandedModel.group.id,
                groupSlug = expandedModel.group.slug,
                shortcut = selected,
                mode = ShortcutMode.Streaming,
                paywall = shortcut.paywall
            )
            viewModel.pushSelectedShortcutUseCase.publishSelection(
                args,
                SelectionSource(CountryListType.Streaming, shortcut.slug)
            )
            // Returning here skips both the analytics event and the catalog subscription below.
            viewModel.navigate(ShortcutExpandedFragment.Action.HOME, args = null)
            return
        }

        val isPicker = expandedModel.group.type == ShortcutSource.Picker
        // Outside picker groups the event reports position Int.MAX_VALUE and empty hashtags;
        // inside a picker group the position is the cluster's ping.
        val ping = if (isPicker) selected.cluster.ping else Int.MAX_VALUE
        val fastest = if (isPicker) selected.cluster.fastest else false
        val hashtags = if (isPicker) selected.shortcut.joinHashtags() else ""
        val group = expandedModel.group

        viewModel.analyticsPipe.send(
            AppEvent.NodeShared(
                groupId = group.id,
                groupSlug = group.slug,
                shortcutSlug = selected.shortcut.slug,
                hashtags = hashtags,
                location = shortcut.slug,
                enabled = shortcut.premium,
                nodeId = selected.cluster.id,
                nodeProtocol = selected.cluster.protocolSlug,
                position = ping,
                nodeLabel = "",
                nodeSlug = "",
            )
        )
        // Each tap adds another subscription to the view model's disposables. The paywall location
        // uses the group's last selected shortcut slug, even when the user picked a different
        // shortcut.
        viewModel.disposables += viewModel.catalog
            .subscribeWithDefaults<NavigationTarget>(
                PaywallLambda(
                    viewModel,
                    snapshotContext,
                    expandedModel.lastSelectedShortcut.shortcut.slug
                )
            )
    }
}
