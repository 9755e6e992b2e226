/*
 * Keeps the view helpers in one stateless object and exposes each one under several aliases. Those
 * aliases, top-level functions and extension properties all forward to a single body, so changing
 * that body changes every alias. Each helper reads or writes only the view it is given. dp
 * conversion uses the system display density rather than a context's own.
 */
package app.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * View helpers the screens share: visibility, dp sizes, insets, margins and padding, text,
 * on-screen position and the soft keyboard.
 */
object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * An alias of show, as gone is of hide; both names reach the same code.
     */
    fun visible(view: View) = show(view)

    /** Hidden views leave the layout, as gone does. */
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun gone(view: View) = hide(view)

    /** Invisible views keep their place in the layout. */
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * The same as dpToPx. For example, 3 dp at density 2.625 is 7.875, which rounds to 8 px.
     */
    fun dp(dp: Int): Int = dpToPx(dp)

    /** The view moves down by the given offset; its layout stays as it is. */
    fun setTranslationY(view: View, translationY: Int) {
        // translationY is a draw-time offset, so sibling views are not laid out again.
        view.translationY = translationY.toFloat()
    }

    /** The inset becomes the view's top padding, so its content is not drawn under the status bar. */
    fun applyTopInset(view: View, inset: Int) {
        // Only the top value changes; the other three paddings are read back and kept.
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }

    /**
     * An alias of applyTopInset, like the Int overload of applyInset below.
     */
    fun setTopInset(view: View, inset: Int) = applyTopInset(view, inset)

    fun applyInset(view: View, inset: Int) = applyTopInset(view, inset)

    /** Each side's inset becomes that side's padding. */
    fun applyInset(view: View, insets: Insets) {
        // All four sides are overwritten, replacing any padding set in the layout.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /** The inset becomes the view's bottom padding, keeping its content above the navigation bar. */
    fun applyBottomInset(view: View, inset: Int) = setBottomPadding(view, inset)

    fun setBottomInset(view: View, inset: Int) = applyBottomInset(view, inset)

    fun setTopMargin(view: View, margin: Int) {
        // A view whose layout params carry no margins is left untouched, with no error.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        // Assigning layoutParams back is what requests a new layout; changing the field alone
        // would not.
        view.layoutParams = params
    }

    fun setBottomMargin(view: View, margin: Int) {
        // Like setTopMargin, this returns quietly for views without margin params.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin
        view.layoutParams = params
    }

    fun setBottomPadding(view: View, padding: Int) {
        // Left, top and right padding are kept; only the bottom is replaced.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }

    /**
     * A null text gives an empty string, never null.
     */
    fun textString(textView: TextView): String = textView.text?.toString().orEmpty()

    /** The view's top-left corner on screen, as (x, y). */
    fun getLocation(view: View): Pair<Int, Int> {
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Pair(location[0], location[1])
    }

    fun locationOnScreen(view: View): Pair<Int, Int> = getLocation(view)

    fun getPosition(view: View): Pair<Int, Int> = getLocation(view)

    /**
     * Only the y part of the on-screen position.
     */
    fun locationY(view: View): Int = getLocation(view).second

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This uses the given view's own window token, so the view must belong to the window that
        // holds the keyboard.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the field, then asks for the keyboard; decorView only supplies the context. */
    fun showKeyboard(decorView: View, editText: View) {
        // Focus comes first, so the field is the one the keyboard serves when showSoftInput runs.
        editText.requestFocus()
        val inputMethodManager = decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a soft request, and the system may decline it.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** False while the window has no insets yet. */
    fun isKeyboardVisible(decorView: View): Boolean =
        ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /** A confirm/cancel dialog; each button runs its own action. */
    fun showDialog(context: Context, title: Int, message: Int, positive: Int, negative: Int, onPositive: () -> Unit, onNegative: () -> Unit): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(negative) { _, _ -> onNegative() }
            .show()

    /** Spins the progress image until the returned animator is cancelled. */
    fun startLoadingAnimation(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            // One full turn per second, repeated forever at constant speed. The caller owns the
            // animator and must cancel it to stop the spin.
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

    /** "prefix span" with only the span clickable, as TextView.setSpannedText. */
    fun setClickableSpan(textView: TextView, prefixRes: Int, spanRes: Int, onClick: () -> Unit) =
        textView.setSpannedText(prefixRes, spanRes, onClick)

    /**
     * Reveals (show) or hides the disclaimer in a circle around the anchor, as large as [root];
     * [onEnd] runs when the animation ends, after a hidden disclaimer is gone.
     */
    fun animateDisclaimer(root: View, disclaimer: View, anchorX: Int, anchorY: Int, show: Boolean, onEnd: () -> Unit) {
        // The diagonal of root reaches every point of root from any anchor inside it. For example,
        // 1080 by 1920 gives a radius of about 2203.
        val radius = hypot(root.width.toFloat(), root.height.toFloat())
        // Showing grows the circle from 0 to radius; hiding shrinks it from radius to 0.
        val animator = ViewAnimationUtils.createCircularReveal(disclaimer, anchorX, anchorY, if (show) 0f else radius, if (show) radius else 0f)
        // The view is made visible before the reveal starts, so the growing circle has something
        // to draw.
        if (show) disclaimer.visibility = View.VISIBLE
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only after the shrink ends, so the hiding animation stays on screen
                // until it finishes.
                if (!show) disclaimer.visibility = View.GONE
                onEnd()
            }
        })
        animator.start()
    }
}

/**
 * These extension and top-level forms all forward to the ViewUtils bodies above.
 */
fun View.startLoadingAnimation(): ObjectAnimator = ViewUtils.startLoadingAnimation(this)

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

/**
 * JvmName avoids a JVM signature clash with the extension View.show(), which also compiles to a
 * static show(View).
 */
@JvmName("showView")
fun show(view: View) = ViewUtils.show(view)

@JvmName("hideView")
fun hide(view: View) = ViewUtils.hide(view)

/**
 * Renamed on the JVM because the extension Int.dpToPx() and the top-level dpToPx(Int) would share
 * one signature.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)

fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)

/**
 * The property form, so 16.dp converts like dpToPx(16).
 */
val Int.dp: Int
    get() = ViewUtils.dpToPx(this)

/** The view's top-left corner on screen, as (x, y). */
fun View.screenLocation(): Pair<Int, Int> = ViewUtils.getLocation(this)

fun View.getScreenPosition(): Pair<Int, Int> = ViewUtils.getLocation(this)

fun View.screenCoordinates(): Pair<Int, Int> = ViewUtils.getLocation(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun View.showKeyboard(editText: View) = ViewUtils.showKeyboard(this, editText)

fun View.isKeyboardVisible(): Boolean = ViewUtils.isKeyboardVisible(this)

fun TextView.textString(): String = ViewUtils.textString(this)

/**
 * The property twin of textString(); its getter compiles to getTextString, so it does not clash
 * with the function.
 */
val TextView.textString: String
    get() = ViewUtils.textString(this)
