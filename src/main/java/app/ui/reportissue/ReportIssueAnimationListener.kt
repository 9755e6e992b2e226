/*
 * Hides the report issue group once its animation ends, provided the fragment's view is still
 * attached; other animation events do nothing.
 */
package app.ui.reportissue

import android.animation.Animator
import com.dorbevan.clearvpn.android.databinding.ItemShortcutDetailReportIssueBinding
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment
import app.support.hide

internal class ReportIssueAnimationListener(
    private val fragment: ReportIssueFragment,
    private val binding: ItemShortcutDetailReportIssueBinding,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Cancelling a started animator also calls onAnimationEnd, so a cancelled animation hides
        // the group too.
        if (fragment.view?.isAttachedToWindow == true) {
            binding.groupReportIssue.hide()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
