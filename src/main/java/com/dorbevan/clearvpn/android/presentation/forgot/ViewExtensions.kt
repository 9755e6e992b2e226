/*
 * Small extensions the forgot-password screen uses on its fields and context, each delegating to
 * ViewUtils or the intent system.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.support.ViewUtils

/** The field's text, empty when it has none. */
fun TextView.getString(): String = ViewUtils.textString(this)

/** Hides the keyboard whenever the field loses focus. */
fun TextView.hideKeyboardOnFocusLost() {
    setOnFocusChangeListener { view, hasFocus -> if (!hasFocus) ViewUtils.hideKeyboard(view) }
}

/** Opens the user's mail app on its inbox; nothing happens when no mail app is installed. */
fun Context.openEmailApp() {
    // makeMainSelectorActivity builds a launcher intent limited to apps in the email category.
    // FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an activity.
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No mail app: the reset mail waits in the inbox.
    }
}
