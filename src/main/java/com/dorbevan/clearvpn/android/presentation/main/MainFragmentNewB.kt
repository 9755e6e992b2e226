/*
 * Hosts the main screen: a bottom navigation bar tied to a nested navigation host, plus two
 * layered animated backgrounds that show the connection status. The view model's command stream
 * reaches handleCommand, which moves the inner nav controller up. The back-press callback switches
 * the bottom bar to the home tab. The two disconnect-status methods share
 * disconnectedActionAnimatorSet, so an instant jump is skipped while the animated fade is still
 * running.
 */
package com.dorbevan.clearvpn.android.presentation.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentMainBinding as MainFragmentNewBinding
import com.dorbevan.clearvpn.android.presentation.main.MainViewModel
import app.main.nav.MainDestinationListener as NavigationListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DebugLog
import app.support.hide
import app.support.show

class MainFragmentNewB : BaseFragment<MainFragmentNewBinding, MainFragmentNewB.Command>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    enum class Command {
        BACK
    }

    private val viewModel: MainViewModel by viewModel()
    /**
     * Holds the most recent disconnect fade, so both status methods can tell whether a transition
     * is still in flight.
     */
    private var disconnectedActionAnimatorSet: AnimatorSet? = null
    private var connectedAnimatorSet: AnimatorSet? = null

    /**
     * Created with enabled set to false, so the dispatcher passes back presses by until isEnabled
     * becomes true. When enabled, a press from any tab other than home selects home, and a press
     * on home is absorbed with no action.
     */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            with(binding as MainFragmentNewBinding) {
                val defaultValue = DEFAULT_VALUE

                if (bnvMain.selectedItemId != R.id.home_nav) {
                    bnvMain.setSelectedItemId(R.id.home_nav)
                }
            }
        }
    }

    /**
     * Attached to the disconnect set; when that set is cancelled it strips every listener from it.
     */
    private class AnimatorCleanupListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: android.animation.Animator) {}
        override fun onAnimationRepeat(animator: android.animation.Animator) {}
        override fun onAnimationStart(animator: android.animation.Animator) {}
        override fun onAnimationCancel(animator: android.animation.Animator) {
            animator.removeAllListeners()
        }
    }

    /**
     * Looks up the nested host in this fragment's child manager. The cast throws if that container
     * holds no NavHostFragment, so call it only after the view exists.
     */
    fun requireNavController(): NavController =
        (childFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment).navController


    override val statusBarColor: Int = R.color.transparent

    override val navigationBarColor: Int = R.color.transparent

    /**
     * BACK navigates up within the nested graph, not the activity's graph.
     */
    override fun handleCommand(command: Command, args: Bundle?) {
        when (command as Command) {
            Command.BACK -> requireNavController().navigateUp()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainFragmentNewBinding =
        MainFragmentNewBinding.inflate(inflater, container, false)

    private fun requireBinding(): MainFragmentNewBinding = binding

    // new layout specific optional functions
    fun animateDisconnectActionStatus() {
        val binding = requireBinding() as MainFragmentNewBinding

        DebugLog.log("ACTION -> animateDisconnectActionStatus disconnectedActionAnimatorSet ${disconnectedActionAnimatorSet?.isStarted}, ${disconnectedActionAnimatorSet?.isRunning} lavLiveBgActive ${binding.lavLiveBgActive.isAnimating}, lavLiveBg ${binding.lavLiveBg.isAnimating}")
        // Returns early while a fade is pending or running, so repeated calls do not stack
        // overlapping animators on the same views.
        if (disconnectedActionAnimatorSet?.isStarted == true) return
        if (disconnectedActionAnimatorSet?.isRunning == true) return


        // Alpha is set to 0 before the view is shown, so the fade-in starts from transparent
        // rather than flashing at full opacity.
        binding.lavLiveBg.setAlpha(0f)
        binding.lavLiveBg.show()
        binding.lavLiveBg.playAnimation()

        val lavLiveBgAnimator = ObjectAnimator.ofFloat(binding.lavLiveBg, View.ALPHA, 0f, 0.5f).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
        }
        val lavLiveBgActiveAnimator = ObjectAnimator.ofFloat(binding.lavLiveBgActive, View.ALPHA, 0.5f, 0f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Both fades start together. The idle layer rises to 0.5 in 200 ms while the active layer
        // falls from 0.5 over 500 ms, so the set ends at 500 ms.
        disconnectedActionAnimatorSet = AnimatorSet().apply {
            playTogether(lavLiveBgAnimator, lavLiveBgActiveAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {}
                override fun onAnimationEnd(animator: android.animation.Animator) {
                    // The end callback can fire after the view is torn down, so the active layer
                    // is paused and hidden only while the view is still attached.
                    if (view?.isAttachedToWindow == true) {
                        binding.lavLiveBgActive.pauseAnimation()
                        binding.lavLiveBgActive.hide()
                    }
                }
                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
            addListener(AnimatorCleanupListener())
            start()
        }

    }

    /**
     * Reaches the same end state as the animated version at once: idle layer playing and visible,
     * active layer paused and hidden.
     */
    fun jumpDisconnectedActionStatus() {
        val binding = requireBinding() as MainFragmentNewBinding

        DebugLog.log("ACTION -> jumpDisconnectedActionStatus disconnectedActionAnimatorSet ${disconnectedActionAnimatorSet?.isStarted}, ${disconnectedActionAnimatorSet?.isRunning} lavLiveBgActive ${binding.lavLiveBgActive.isAnimating}, lavLiveBg ${binding.lavLiveBg.isAnimating}")
        // Yields to a running fade, whose end listener will hide the active layer itself.
        if (disconnectedActionAnimatorSet?.isStarted == true) return
        if (disconnectedActionAnimatorSet?.isRunning == true) return

        // already in the disconnected state
        if (binding.lavLiveBg.isAnimating && !binding.lavLiveBgActive.isAnimating) return

        binding.lavLiveBg.playAnimation()
        binding.lavLiveBg.show()
        binding.lavLiveBgActive.pauseAnimation()
        binding.lavLiveBgActive.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.onEnter(null)
        // Commands are observed against the view lifecycle, so no command reaches handleCommand
        // after the view is destroyed. Only consumed values that are Command are handled, and
        // anything else is ignored.
        viewModel.commands.observe(viewLifecycleOwner) { command ->
            when (val c = command.consume()) {
                is Command -> handleCommand(
                    c,
                    null
                )
                else -> Unit
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing this fragment as the owner removes the callback when the fragment's lifecycle is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding() as MainFragmentNewBinding
        // inset observer
        ViewCompat.setOnApplyWindowInsetsListener(binding.clFragmentMainB) { _, insets -> insets }
        // Asks for a new inset pass so the listener above runs for this view; the listener returns
        // the insets unchanged.
        ViewCompat.requestApplyInsets(view)


        binding.lavLiveBg.setMaintainOriginalImageBounds(true)
        binding.lavLiveBgActive.setMaintainOriginalImageBounds(true)

        // Bind bottom navigation items to the nav controller.
        binding.bnvMain.setupWithNavController(requireNavController())
        // A null tint list makes the icons keep their own drawable colours instead of the selected
        // or unselected tint. The ripple, background and elevation are then cleared so the bar
        // draws flat.
        binding.bnvMain.itemIconTintList = null
        binding.bnvMain.itemRippleColor = null
        binding.bnvMain.background = null
        binding.bnvMain.elevation = 0f

        // Runs after setupWithNavController, so this listener is added alongside the one that
        // keeps the selected tab in sync.
        requireNavController().addOnDestinationChangedListener(NavigationListener(this))
    }
}
