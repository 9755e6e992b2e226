/*
 * At the end of an animation, shows the main splash view at full opacity and then detaches every
 * listener from the animator.
 */
package app.glue

import android.animation.Animator
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.presentation.MainActivity

class SplashAnimationListener(private val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        ViewUtils.show(activity.binding!!.viewMainSplash)
        activity.binding!!.viewMainSplash.alpha = 1f
        // Removing the listeners keeps this from firing again if the animator is reused.
        animator.removeAllListeners()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
