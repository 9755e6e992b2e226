/*
 * Starts the welcome screen's intro transition once conditions allow: it builds a set of two
 * transitions with an accelerate-decelerate interpolator, begins it as a delayed transition on the
 * fragment's root layout, and then reports the start to the fragment.
 */
package app.welcome.callbacks

import android.view.animation.AccelerateDecelerateInterpolator
import com.dorbevan.clearvpn.android.databinding.FragmentWelcomeBinding
import com.dorbevan.clearvpn.android.presentation.welcome.WelcomeFragment
import o2.Fade
import o2.TransitionManager
import o2.TransitionSet
import o2.b_2

class WelcomeAnimationRunnable(val fragment: WelcomeFragment) : Runnable {
    override fun run() {
        // A detached or missing view, or an animation already started, makes the run do nothing.
        if (fragment.view?.isAttachedToWindow == true && fragment.animationState().isStarted.not()) {
            val transition = TransitionSet().apply {
                addTransition(b_2())
                addTransition(Fade(1))
                Q(0)
                setInterpolator(AccelerateDecelerateInterpolator())
                O(1000L)
                K(fragment.ivWelcomePreview)
            }
            TransitionManager.beginDelayedTransition(
                (fragment.binding!! as FragmentWelcomeBinding).clFragmentWelcome, transition
            )
            fragment.onAnimationStarted()
        }
    }
}
