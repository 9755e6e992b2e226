/*
 * Both functions pass straight through to the app.support helpers and add no logic, so the auth
 * chooser reaches them through one object.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.support.ViewUtils
import app.support.setSpannedText

/** The auth chooser's view helpers: a subtitle with a clickable part, and hiding a view. */
object AnimatedDrawableLoader {

    fun setSpannableText(textView: TextView, @StringRes prefixRes: Int, @StringRes spanRes: Int, onClick: () -> Unit) =
        textView.setSpannedText(prefixRes, spanRes, onClick)

    fun hide(view: View) = ViewUtils.hide(view)
}
