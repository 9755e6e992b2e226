/*
 * Only the keyboard's Done action submits. Other actions return false and keep their default
 * handling, while returning true marks Done as handled.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's Done action on the email field submits the address. */
class EmailEditorActionListener(private val fragment: ForgotPasswordFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.submitEmail()
        return true
    }
}
