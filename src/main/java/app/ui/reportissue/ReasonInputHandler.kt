/*
 * Two-argument callback passing a reason id and its entered text to the fragment's view model
 * setReasonText.
 */
package app.ui.reportissue

import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment

internal class ReasonInputHandler(fragment: ReportIssueFragment) : (Int, String) -> Unit {

    private val fragment: ReportIssueFragment = fragment

    override fun invoke(reasonId: Int, text: String) {
        fragment.viewModel.setReasonText(
            id = reasonId,
            text = text
        )
    }
}
