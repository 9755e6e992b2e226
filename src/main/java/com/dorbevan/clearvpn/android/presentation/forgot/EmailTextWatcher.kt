/*
 * Forwards every finished edit of the address field to the view model, whose onEmailChanged acts
 * only after a reset was sent or failed; the other two callbacks do nothing.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.text.Editable
import android.text.TextWatcher

/** Tells the view model the address was edited. */
class EmailTextWatcher(private val fragment: ForgotPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.onEmailChanged()
    }
}
