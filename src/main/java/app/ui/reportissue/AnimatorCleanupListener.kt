/*
 * Animator listener that ignores every event except cancel, where it removes all listeners from
 * the cancelled animator.
 */
package app.ui.reportissue

import android.animation.Animator

internal class AnimatorCleanupListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = animation.removeAllListeners()
    override fun onAnimationRepeat(animation: Animator) = Unit
}
