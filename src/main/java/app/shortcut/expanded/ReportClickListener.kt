/*
 * Click listener for reporting a problem with the current connection. It reads the last selected
 * shortcut and its cluster from the view model's state, logs a node-selected event, and then
 * navigates to the report screen with the same identifiers bundled as arguments.
 */
package app.shortcut.expanded

import android.view.View
import app.analytics.AppEvent
import app.ui.reportissue.ReportIssueArgs
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment

internal class ReportClickListener(
    private val fragment: ShortcutExpandedFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A tap does nothing while the state or its details are still null, so neither the event
        // nor the navigation happens.
        val state = fragment.viewModel.stateLiveData.value ?: return
        val details = state.details ?: return
        val lastSelected = details.lastSelectedShortcut
        val shortcut = lastSelected.shortcut
        val cluster = lastSelected.cluster
        fragment.viewModel.analyticsPipe.send(
            AppEvent.NodeSelected(
                details.group.slug,
                shortcut.slug,
                shortcut.slug,
                shortcut.premium,
                cluster.id,
                cluster.protocolSlug,
            )
        )
        val reportIssueArgs = ReportIssueArgs(
            details.group.slug,
            shortcut.slug,
            cluster.id,
            cluster.protocolSlug,
            cluster.hostName,
        )
        fragment.viewModel.navigate(ShortcutExpandedFragment.Action.REPORT, reportIssueArgs.toBundle())
    }
}
