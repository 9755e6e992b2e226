package app.glue

import android.animation.Animator

/**
 * Counterpart to StartAnimationListener that calls the presenter at animation end instead.
 */
class EndAnimationListener(private val presenter: p0.i_2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        presenter.a.d()
        // Removing all listeners also drops any others attached to this animator.
        animation.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
