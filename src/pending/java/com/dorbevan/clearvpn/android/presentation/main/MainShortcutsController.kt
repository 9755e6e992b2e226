/*
 * Builds one Epoxy item model per shortcut and gives each model callbacks that animate its status
 * area. Models call back with their own binding. animateSuccessStatus fades the success container
 * in and out and then fades in the labels, jumpSuccessStatus sets that end state at once, and
 * startAvd and stopAvd run the connecting spinner. The controller holds a single spinner and a
 * single success animation, so all items share them, and a running one blocks new ones. The
 * current shortcutClickListener is copied into each model at build time, so a later change only
 * reaches items after the next build.
 */
package com.dorbevan.clearvpn.android.presentation.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.airbnb.epoxy.TypedEpoxyController
import databinding.MainShortcutItemBinding
import model.ShortcutItem
import model.ShortcutUtils.shouldPay
import app.support.ViewUtils
import app.support.ViewUtils.hide
import app.support.ViewUtils.show

class MainShortcutsController : TypedEpoxyController<List<ShortcutItem>>() {

    var shortcutClickListener: ((shortcutId: String) -> Unit)? = null
    /**
     * One spinner for the whole list; startAvd only replaces it when it is not running.
     */
    private var shortcutAvd: AnimatedVectorDrawableCompat? = null
    /**
     * Last success animation started; while it runs, animate and jump calls for any item are
     * ignored.
     */
    private var connectedAnimatorSet: AnimatorSet? = null

    override fun buildModels(data: List<ShortcutItem>) {
        // Each model's id is the shortcut id, so Epoxy can match items across rebuilds. shouldPay
        // and the selected icon and title come from the item's selectedShortcut, not from its own
        // shortcut.
        data.forEach { item ->
            MainShortcutItemModel_()
                .id(item.shortcut.id)
                .shortcutId(item.shortcut.id)
                .iconUrl(item.shortcut.iconUrl)
                .title(item.shortcut.title)
                .description(item.shortcut.description)
                .state(item.state)
                .oldState(item.oldState)
                .activatedAt(item.shortcut.activatedAt)
                .shouldPay(shouldPay(item.selectedShortcut.shortcut))
                .type(item.shortcut.type)
                .selectedShortcutIconUrl(item.selectedShortcut.shortcut.selectedIconUrl)
                .selectedShortcutTitle(item.selectedShortcut.shortcut.title)
                .shortcutClickListener(shortcutClickListener)
                .animateAction { id, itemView -> animateSuccessStatus(id, itemView) }
                .jumpAction { id, itemView -> jumpSuccessStatus(id, itemView) }
                .avdStartAction { itemView -> startAvd(itemView) }
                .avdStopAction { stopAvd() }
                .addTo(this)
        }
    }

    private fun animateSuccessStatus(id: String, itemView: MainShortcutItemBinding) {
        // The tag check skips views that now show a different shortcut, and the isStarted check
        // keeps a second animation from overlapping the one in progress.
        if (itemView.root.tag == id && connectedAnimatorSet?.isStarted != true) {

            // Make success container visible but transparent
            itemView.llMainStatusContainerSuccess.alpha = 0f
            itemView.llMainStatusContainerSuccess.show()

            // Make labels visible but transparent
            itemView.tvMainShortcutDescription.alpha = 0f
            itemView.tvMainShortcutDescription.show()
            itemView.tvMainShortcutActiveLabel.alpha = 0f
            itemView.tvMainShortcutActiveLabel.show()

            // Animate success container appearance
            val checkIn = ObjectAnimator.ofFloat(
                itemView.llMainStatusContainerSuccess,
                View.ALPHA,
                0f,
                1f
            ).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Animate success container disappearance
            val checkOut = ObjectAnimator.ofFloat(
                itemView.llMainStatusContainerSuccess,
                View.ALPHA,
                1f,
                0f
            ).apply {
                duration = 500
                // In the sequence this delay follows checkIn, so the container holds at full
                // opacity for 200 ms; the whole run takes 200 + 200 + 500 + 200 = 1100 ms.
                startDelay = 200
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Animate labels appearance
            val labelsIn = ObjectAnimator.ofFloat(
                itemView.tvMainShortcutDescription,
                View.ALPHA,
                0f,
                1f
            ).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }
            val activeLabelIn = ObjectAnimator.ofFloat(
                itemView.tvMainShortcutActiveLabel,
                View.ALPHA,
                0f,
                1f
            ).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Play labels change animation in parallel
            val labels = AnimatorSet()
            labels.playTogether(
                labelsIn,
                activeLabelIn
            )

            // Play animations sequentially
            val start = AnimatorSet()
            start.playSequentially(
                checkIn,
                checkOut,
                labels
            )

            // Hide success container after animation is over
            start.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Skips hiding once the view has been detached, for example after its item
                    // scrolled away.
                    if (itemView.root.isAttachedToWindow) {
                        itemView.llMainStatusContainerSuccess.hide()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            // Remove listeners on cancel
            start.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    // Clears every listener on the set, including the hiding listener added above.
                    animation.removeAllListeners()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            // Start animations!
            start.start()
            // Stored after starting so that the isStarted guards block further calls until this
            // set has ended.
            connectedAnimatorSet = start
        }
    }

    private fun jumpSuccessStatus(id: String, itemView: MainShortcutItemBinding) {
        // Same guards as the animation; this path puts the item straight into the end state the
        // animation would reach.
        if (itemView.root.tag == id && connectedAnimatorSet?.isStarted != true) {
            // Show labels
            itemView.tvMainShortcutDescription.show()
            itemView.tvMainShortcutActiveLabel.show()

            // Hide status success container
            itemView.llMainStatusContainerSuccess.hide()
        }
    }

    private fun startAvd(itemView: MainShortcutItemBinding) {
        // Builds a new drawable for this item's connecting image only when no spinner is running,
        // replacing the previous reference.
        if (shortcutAvd?.isRunning != true) {
            ViewUtils.createAvd(itemView.ivMainStatusConnecting).also {
                shortcutAvd = it
            }?.start()
        }
    }

    private fun stopAvd() {
        // Skip only when an animation exists and is already stopped
        if (shortcutAvd?.isRunning != false) {
            // Clearing the reference lets the next startAvd build a fresh spinner; a stopped one
            // that was kept is also replaced there, since its isRunning is false.
            shortcutAvd?.stop()
            shortcutAvd = null
        }
    }

}
