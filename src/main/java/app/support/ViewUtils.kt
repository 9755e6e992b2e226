package app.support

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

/**
 * View helpers the screens share: visibility, dp sizes, insets, margins and padding, text,
 * on-screen position and the soft keyboard.
 */
object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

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

    fun dp(dp: Int): Int = dpToPx(dp)

    /** The view moves down by the given offset; its layout stays as it is. */
    fun setTranslationY(view: View, translationY: Int) {
        view.translationY = translationY.toFloat()
    }

    /** The inset becomes the view's top padding, so its content is not drawn under the status bar. */
    fun applyTopInset(view: View, inset: Int) {
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }

    fun setTopInset(view: View, inset: Int) = applyTopInset(view, inset)

    fun applyInset(view: View, inset: Int) = applyTopInset(view, inset)

    /** Each side's inset becomes that side's padding. */
    fun applyInset(view: View, insets: Insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /** The inset becomes the view's bottom padding, keeping its content above the navigation bar. */
    fun applyBottomInset(view: View, inset: Int) = setBottomPadding(view, inset)

    fun setBottomInset(view: View, inset: Int) = applyBottomInset(view, inset)

    fun setTopMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        view.layoutParams = params
    }

    fun setBottomMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin
        view.layoutParams = params
    }

    fun setBottomPadding(view: View, padding: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }

    fun textString(textView: TextView): String = textView.text?.toString().orEmpty()

    /** The view's top-left corner on screen, as (x, y). */
    fun getLocation(view: View): Pair<Int, Int> {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Pair(location[0], location[1])
    }

    fun locationOnScreen(view: View): Pair<Int, Int> = getLocation(view)

    fun getPosition(view: View): Pair<Int, Int> = getLocation(view)

    fun locationY(view: View): Int = getLocation(view).second

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the field, then asks for the keyboard; decorView only supplies the context. */
    fun showKeyboard(decorView: View, editText: View) {
        editText.requestFocus()
        val inputMethodManager = decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** False while the window has no insets yet. */
    fun isKeyboardVisible(decorView: View): Boolean =
        ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

@JvmName("showView")
fun show(view: View) = ViewUtils.show(view)

@JvmName("hideView")
fun hide(view: View) = ViewUtils.hide(view)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)

fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)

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

val TextView.textString: String
    get() = ViewUtils.textString(this)
