/*
 * Callback that hands a chosen reason id to selectReason on the fragment's view model.
 */
package app.ui.reportissue

import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment

internal class ReasonSelectHandler(fragment: ReportIssueFragment) : (Int) -> Unit {

    private val fragment: ReportIssueFragment = fragment

    override fun invoke(reasonId: Int) {
        fragment.viewModel.selectReason(reasonId)
    }
}
