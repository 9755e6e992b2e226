/*
 * Small helpers for the password sign-up screens: a navigation shortcut, keyboard hiding that
 * reports whether the keyboard was up, a cursor-to-end behaviour for the first focus only, and two
 * ways to make the end of a label clickable.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import app.support.ViewUtils
import app.support.setSpannedText
import navigation.NavigationActions

/** Follows the navigation action. */
fun to(@IdRes actionId: Int, navController: NavController) = NavigationActions.navigate(actionId, navController)

/** Hides the keyboard; returns whether it was showing. */
fun View.hideKeyboard(): Boolean {
    // Visibility is read before hiding, since afterwards it would report hidden.
    val wasVisible = ViewUtils.isKeyboardVisible(this)
    ViewUtils.hideKeyboard(this)
    return wasVisible
}

/** The first focus puts the cursor after the text; later taps place it freely. */
fun EditText.setFirstMoveToEndOnFocusBehaviour() {
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // A null text puts the cursor at 0.
            setSelection(text?.length ?: 0)
            // The listener removes itself after the first focus. Setting it also replaces any
            // focus listener the field had before.
            onFocusChangeListener = null
        }
    }
}

/** Shows "base link" with the link part clickable. */
fun TextView.setTextWithClickableSuffix(@StringRes baseStringId: Int, @StringRes linkStringId: Int, onClick: () -> Unit) =
    setSpannedText(baseStringId, linkStringId, onClick)

/** Shows "first second" with the second part clickable. */
fun TextView.setPrefixWithClickableSuffix(firstPartText: String, secondPartText: String, onClick: () -> Unit) {
    // For "Already" and "Sign in" the text is "Already Sign in", and the span covers 8 to 15, so
    // the space stays outside it.
    val text = SpannableString("$firstPartText $secondPartText")
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, firstPartText.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the ClickableSpan would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}
