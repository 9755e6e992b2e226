/*
 * Handles clicks for two screens, chosen by actionId: 0 means the owner is a SettingsFragment, and
 * any other value means a ShortcutDetailFragment. Each branch records an analytics event and then
 * asks that screen's view model to handle the matching action, so tracking happens before the
 * action. The shortcut branch builds its event and report arguments from the loaded details and
 * does nothing while they are absent.
 */
package app.account

import android.view.View
import app.analytics.AppEvent
import app.analytics.SettingsSection as AppNotification
import app.model.OptimalLocationResult
import app.model.locationId
import app.model.name
import base.BaseFragment
import app.ui.reportissue.ReportIssueArgs
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment

class FragmentClickListener(
    private val owner: BaseFragment<*, *>,
    private val actionId: Int,
) : View.OnClickListener {

    /**
     * The cast in each branch throws ClassCastException if actionId does not match the owner's
     * real type.
     */
    override fun onClick(view: View) = when (actionId) {
        0 -> with((owner as SettingsFragment).viewModel) {
            analyticsPipe.track(AppEvent.SectionOpened(AppNotification.KILL_SWITCH))
            handleAction(SettingsFragment.Action.KILL_SWITCH, null)
        }
        else -> with((owner as ShortcutDetailFragment).viewModel) {
            // Nothing to report while the shortcut details are not loaded
            val details = state.value?.details ?: return@with
            val result = details.result
            // These defaults stay empty or false when the result is not a ShortcutItem, so the
            // event and report still receive values.
            var protocol = ""
            var premium = false
            var hostName = ""
            var clusterId = ""
            (result as? OptimalLocationResult.ShortcutItem)?.run {
                val (shortcut, cluster) = this.shortcutWithCluster
                premium = shortcut.premium
                hostName = cluster.hostName
                protocol = cluster.protocolSlug
                clusterId = cluster.clusterId
            }
            analyticsPipe.track(
                AppEvent.NodeSelected(
                    nodeName = result.name,
                    locationId = result.locationId,
                    logoId = result.locationId,
                    premium = premium,
                    clusterId = clusterId,
                    protocol = protocol,
                )
            )
            // The report gets the same node, location, cluster and protocol as the event, plus the
            // host name.
            handleAction(
                ShortcutDetailFragment.Action.REPORT,
                ReportIssueArgs(
                    nodeName = result.name,
                    locationId = result.locationId,
                    clusterId = clusterId,
                    protocol = protocol,
                    hostName = hostName,
                ).toBundle(),
            )
        }
    }
}
