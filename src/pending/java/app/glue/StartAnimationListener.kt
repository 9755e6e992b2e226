package app.glue

import android.animation.Animator

/**
 * Calls the presenter as soon as the animation starts, not when it ends.
 */
class StartAnimationListener(private val presenter: p0.i_2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        presenter.a.d()
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
