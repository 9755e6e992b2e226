/*
 * Callback forwarding a reason id and its text, unchanged, to the view model's setReasonText.
 */
package app.ui.reportissue

import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment

internal class ReasonTextHandler(fragment: ReportIssueFragment) : (Int, String) -> Unit {

    private val fragment: ReportIssueFragment = fragment

    override fun invoke(reasonId: Int, text: String) {
        fragment.viewModel.setReasonText(reasonId, text)
    }
}
