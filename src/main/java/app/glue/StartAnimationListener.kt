package app.glue

import android.animation.Animator
import androidx.core.splashscreen.SplashScreenViewProvider

/**
 * Removes the splash screen as soon as the animation starts, not when it ends.
 */
class StartAnimationListener(private val presenter: SplashScreenViewProvider) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        presenter.remove()
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
