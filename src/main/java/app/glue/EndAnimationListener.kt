package app.glue

import android.animation.Animator
import androidx.core.splashscreen.SplashScreenViewProvider

/**
 * Counterpart to StartAnimationListener that removes the splash screen at animation end instead.
 */
class EndAnimationListener(private val presenter: SplashScreenViewProvider) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        presenter.remove()
        // Removing all listeners also drops any others attached to this animator.
        animation.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
