/*
 * Plays the exit transition from the splash screen into the main navigation container, and also
 * serves as an Rx Function or Predicate over a wrapped lambda. Which role works depends on what
 * target is: a MainActivity for the exit listener, a lambda for apply and test. On API 31 and
 * above it fades out the provider's splash view and icon while fading in the nav container after a
 * delay. Below that it shows the activity's own splash view and cross-fades it with the container
 * at once.
 */
package app.vpn

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.dorbevan.clearvpn.android.presentation.MainActivity
import app.api.DeepLinkEvent
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.glue.EndAnimationListener
import app.glue.SplashAnimationListener
import app.glue.StartAnimationListener
import app.support.ViewUtils
import java.util.ArrayList

class SplashAnimator(
    private val target: Any,
    private val kind: Int,
) : Function<Any?, Any?>, Predicate<Any?>, SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(transition: SplashScreenViewProvider) {
        val activity = target as MainActivity
        // From API 31 the provider's splash view is animated; older devices animate the layout's
        // viewMainSplash instead.
        if (Build.VERSION.SDK_INT >= 31) {
            val binding = activity.binding
            // The container is set fully transparent first, so its 0-to-1 fade starts from nothing
            // instead of jumping from full opacity.
            binding.viewMainNavContainer.alpha = 0.0f
            val arrayList = ArrayList<Animator>()
            val ofFloat = ObjectAnimator.ofFloat(transition.view, View.ALPHA, 1.0f, 0.0f)
            ofFloat.duration = 500L
            arrayList.add(ofFloat)
            // The splash screen may have no icon view.
            try {
                val ofFloat2 = ObjectAnimator.ofFloat(transition.iconView, View.ALPHA, 1.0f, 0.0f)
                ofFloat2.duration = 500L
                arrayList.add(ofFloat2)
            } catch (e: NullPointerException) {
            }
            val navBinding = activity.binding
            val ofFloat3 = ObjectAnimator.ofFloat(navBinding.viewMainNavContainer, View.ALPHA, 0.0f, 1.0f)
            ofFloat3.duration = 400L
            arrayList.add(ofFloat3)
            val animatorSet = AnimatorSet()
            // Timing example: the fades begin at 500 ms, the container is fully shown at 900 ms
            // (500 + 400), and the splash has faded out at 1000 ms.
            animatorSet.startDelay = 500L
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.playTogether(arrayList)
            animatorSet.addListener(EndAnimationListener(transition))
            animatorSet.start()
            return
        }
        val splashBinding = activity.binding
        ViewUtils.show(splashBinding.viewMainSplash)
        val containerBinding = activity.binding
        containerBinding.viewMainNavContainer.alpha = 0.0f
        val fadeOutBinding = activity.binding
        val ofFloat4 = ObjectAnimator.ofFloat(fadeOutBinding.viewMainSplash, View.ALPHA, 1.0f, 0.0f)
        ofFloat4.duration = 500L
        val fadeInBinding = activity.binding
        val ofFloat5 = ObjectAnimator.ofFloat(fadeInBinding.viewMainNavContainer, View.ALPHA, 0.0f, 1.0f)
        ofFloat5.duration = 400L
        val animatorSet2 = AnimatorSet()
        animatorSet2.interpolator = LinearInterpolator()
        animatorSet2.playTogether(ofFloat4, ofFloat5)
        animatorSet2.addListener(StartAnimationListener(transition))
        animatorSet2.addListener(SplashAnimationListener(activity))
        animatorSet2.start()
    }

    /**
     * Kind 1 casts target to a function that returns DeepLinkEvent, and every other kind to a
     * general function; both then invoke it with t.
     */
    override fun apply(t: Any): Any = when (kind) {
        1 -> (target as (Any?) -> DeepLinkEvent).invoke(t)
        else -> (target as (Any?) -> Any).invoke(t)
    }

    override fun test(o: Any): Boolean {
        val predicate = target as (Any?) -> Boolean
        return predicate.invoke(o)
    }

}
