/*
 * When its animation starts and the fragment's view is attached, hides the soft keyboard from that
 * view; other animation events do nothing.
 */
package app.ui.reportissue

import android.animation.Animator
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment
import app.support.hideKeyboard

internal class ReportStartAnimatorListener(
    private val fragment: ReportIssueFragment,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (fragment.view?.isAttachedToWindow == true) {
            // requireView cannot throw here, because the check above saw a non-null view.
            fragment.requireView().hideKeyboard()
        }
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
}
