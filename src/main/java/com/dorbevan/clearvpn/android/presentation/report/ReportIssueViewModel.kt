package com.dorbevan.clearvpn.android.presentation.report

import androidx.lifecycle.MutableLiveData
import app.connection.WorkerComposerHolder
import app.ui.reportissue.ReportIssueArgs
import base.BaseViewModel
import com.dorbevan.clearvpn.android.R

/** The name the Koin graph (app/di ReportViewModelDefinition) registers this view model under. */
typealias ReportViewModel = ReportIssueViewModel

/**
 * Report-issue screen: holds the reasons, the selected one and the node the report is about; the
 * submit click (BlogOrReportSubmitClickListener) queues the report through workerComposerHolder.
 */
class ReportIssueViewModel(
    composerHolder: WorkerComposerHolder
) : BaseViewModel<ReportIssueFragment.Command, ReportIssueViewModel.State, ReportIssueArgs>() {

    enum class ReportStatus { Input, Done }

    data class State(
        val reasons: List<ReportReasonItem<*>>,
        val selectedReasonId: Int,
        val status: ReportStatus = ReportStatus.Input
    )

    val workerComposerHolder: WorkerComposerHolder = composerHolder
    val uiState = MutableLiveData<State>()
    val message = MutableLiveData<String>()

    var groupSlug: String? = null
    var shortcutSlug: String? = null
    var nodeId: String? = null
    var nodeAddress: String? = null
    var nodeProtocol: String? = null

    override fun onEnter(args: ReportIssueArgs?) {
        groupSlug = args?.groupSlug
        shortcutSlug = args?.shortcutSlug
        nodeId = args?.nodeId
        nodeAddress = args?.nodeAddress
        nodeProtocol = args?.nodeProtocol
        if (uiState.value == null) {
            uiState.value = State(
                listOf(
                    ReportReasonItem.Predefined(0, R.string.report_issue_reason_slow),
                    ReportReasonItem.Predefined(1, R.string.report_issue_reason_no_access),
                    ReportReasonItem.User()
                ),
                ReportIssueFragment.NO_VALUE
            )
        }
    }

    fun selectReason(id: Int) {
        val state = uiState.value ?: return
        uiState.value = state.copy(selectedReasonId = id)
    }

    /** Keeps the typed text of the free-text reason with the given id. */
    fun setReasonText(id: Int, text: String) {
        val state = uiState.value ?: return
        val reasons = state.reasons.map { if (it is ReportReasonItem.User && it.reasonId == id) it.copy(content = text) else it }
        if (reasons != state.reasons) uiState.value = state.copy(reasons = reasons)
    }
}
