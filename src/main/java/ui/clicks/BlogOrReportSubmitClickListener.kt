/*
 * Handles a click in one of two ways chosen by caseIndex: 0 sends a redirect event from the
 * dashboard and asks a use case to prepare a fixed blog URL, passing a BlogLinkAction that
 * receives the result; any other value builds an issue report from the report screen's current
 * state and queues it as background work. The report path reads the selected reason and node
 * details, turns missing values into empty strings, enqueues the work and then posts a Done
 * status. target must be the fragment type its branch casts to.
 */
package ui.clicks

import android.view.View
import app.analytics.AppEvent
import base.BaseFragment
import app.model.ReportIssueRequest
import app.usecase.addTo
import app.usecase.execute
import app.work.NodeDataSetter
import com.dorbevan.clearvpn.android.data.worker.ReportIssueWorker
import com.dorbevan.clearvpn.android.presentation.dashboard.BlogLinkAction
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueViewModel
import java.time.Instant

class BlogOrReportSubmitClickListener(
    val target: BaseFragment<*, *>,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as DashboardFragment
                val viewModel = fragment.viewModel()
                viewModel.analyticsPipe.send(AppEvent.Redirect("site"))
                // The returned subscription joins the view model's disposables so it is released
                // with them.
                addTo(
                    viewModel.disposables,
                    viewModel.prepareCompanyUrlUseCase.execute(
                        "https://service.example/blog/wifi-security-protocols/",
                        BlogLinkAction(viewModel)
                    )
                )
            }
            else -> {
                val fragment = target as ReportIssueFragment
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val state = viewModel.uiState.value
                // With no UI state yet, nothing is queued and the status is left unchanged.
                if (state != null) {
                    // Picks the reason whose id equals the selected id; if none matches,
                    // selectedReason is null and reasonText becomes empty.
                    val selectedReason = state.reasons.firstOrNull { it.reasonId == state.selectedReasonId }
                    val reasonText = selectedReason?.getLabel(context) ?: ""
                    val groupSlug = viewModel.groupSlug ?: ""
                    val shortcutSlug = viewModel.shortcutSlug ?: ""
                    val nodeId = viewModel.nodeId ?: ""
                    val nodeAddress = viewModel.nodeAddress ?: ""
                    val nodeProtocol = viewModel.nodeProtocol ?: ""
                    // timestamp is Unix time in whole seconds, read at the moment of the click.
                    val request = ReportIssueRequest(
                        groupSlug = groupSlug,
                        shortcutSlug = shortcutSlug,
                        userFeedback = reasonText,
                        nodeId = nodeId,
                        nodeAddress = nodeAddress,
                        nodeProtocol = nodeProtocol,
                        timestamp = Instant.now().epochSecond
                    )
                    val key = viewModel.workerComposerHolder.workerComposer
                    // The work is queued under the name "KEY_REPORT_ISSUE", and the request
                    // reaches the worker through NodeDataSetter.
                    key.enqueueWork("KEY_REPORT_ISSUE", ReportIssueWorker::class.java, configure = NodeDataSetter(request))
                    // Done is posted straight after enqueueing, so the screen shows it once the
                    // report is queued, not once the worker has run.
                    viewModel.uiState.postValue(state.copy(status = ReportIssueViewModel.ReportStatus.Done))
                }
            }
        }
    }
}
