/*
 * Builds two-part TextView text by joining two strings with a single space and spanning each part
 * by its character range. collapse forwards to ViewUtils.hide.
 */
package app.support

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Shows "prefix span" with only the span part clickable.
 */
fun TextView.setSpannedText(@StringRes prefixRes: Int, @StringRes spanRes: Int, onClick: () -> Unit) {
    val prefix = context.getString(prefixRes)
    val span = context.getString(spanRes)
    // Because of the joining space, the span starts at prefix.length + 1. For example, an
    // 8-character prefix puts the clickable part at index 9 through the end.
    val text = SpannableString("$prefix $span")
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, prefix.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}

/**
 * Shows "value template", each part in its own text appearance.
 */
fun TextView.setStyledText(value: String, template: String, @StyleRes style: Int, @StyleRes cityStyle: Int) {
    val text = SpannableString("$value $template")
    text.setSpan(TextAppearanceSpan(context, style), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The + 1 skips the joining space, so cityStyle covers only the template. With value "12" the
    // template starts at index 3.
    text.setSpan(TextAppearanceSpan(context, cityStyle), value.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(text)
}

/**
 * Takes the view out of the layout, as hide() does.
 */
fun View.collapse() = ViewUtils.hide(this)
