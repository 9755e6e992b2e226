/*
 * When an animation ends with the fragment's view still attached, schedules a PopBackTask on the
 * fragment's handler 500 ms later.
 */
package app.ui.reportissue

import android.animation.Animator
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment

internal class PostBackAnimatorListener(
    private val fragment: ReportIssueFragment,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view?.isAttachedToWindow == true) {
            // PopBackTask checks attachment again, since the view can detach during the 500 ms
            // delay.
            fragment.handler.postDelayed(
                PopBackTask(fragment),
                500L
            )
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
