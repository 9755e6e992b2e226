/*
 * Builds a TextView's text from string resources with one or two tappable parts; appendSpan
 * attaches each part as a ClickableSpan that calls its own lambda.
 */
package app.glue

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/*
 * Hint texts of the account screens: a plain prefix followed by a tappable span, e.g.
 * "Already have an account? Log in".
 */

/** Shows "prefix span"; tapping the span runs onClick. */
fun TextView.setupSuggestion(@StringRes prefix: Int, @StringRes span: Int, onClick: () -> Unit) {
    text = SpannableStringBuilder(context.getString(prefix)).append(' ').appendSpan(context.getString(span), onClick)
    // Without LinkMovementMethod the TextView ignores touches on ClickableSpan, so onClick would
    // never run.
    movementMethod = LinkMovementMethod.getInstance()
}

/** Shows "prefix1 span1 prefix2 span2"; each span runs its own click. */
fun TextView.setupSuggestion(
    @StringRes prefix1: Int,
    @StringRes span1: Int,
    @StringRes prefix2: Int,
    @StringRes span2: Int,
    onClick1: () -> Unit,
    onClick2: () -> Unit
) {
    text = SpannableStringBuilder(context.getString(prefix1)).append(' ')
        .appendSpan(context.getString(span1), onClick1)
        .append(' ').append(context.getString(prefix2)).append(' ')
        .appendSpan(context.getString(span2), onClick2)
    movementMethod = LinkMovementMethod.getInstance()
}

private fun SpannableStringBuilder.appendSpan(text: String, onClick: () -> Unit): SpannableStringBuilder {
    // Read before appending so the span covers exactly the new text; for example, a 24-character
    // prefix plus a space gives start 25.
    val start = length
    append(text)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is later inserted at either
    // edge.
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the theme's link color but drops the underline ClickableSpan would otherwise
            // draw.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
