/*
 * Runnable that asks the fragment's view model to navigate BACK, but only while the fragment's
 * view is attached.
 */
package app.ui.reportissue

import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment

internal class PopBackTask(
    private val fragment: ReportIssueFragment,
) : Runnable {
    override fun run() {
        if (fragment.view?.isAttachedToWindow == true) {
            fragment.viewModel.navigate(ReportIssueFragment.Command.BACK)
        }
    }
}
