/*
 * When its animation starts, shows the done group in the report issue binding, but only if the
 * fragment's view is still attached; end, cancel and repeat are ignored.
 */
package app.ui.reportissue

import android.animation.Animator
import com.dorbevan.clearvpn.android.databinding.ItemShortcutDetailReportIssueBinding
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment
import app.support.show

internal class ReportDoneAnimationListener(
    private val fragment: ReportIssueFragment,
    private val binding: ItemShortcutDetailReportIssueBinding,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // A null view counts as not attached, so the group stays hidden then.
        if (fragment.view?.isAttachedToWindow == true) {
            binding.groupReportIssueDone.show()
        }
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
