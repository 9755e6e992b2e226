/*
 * Keyboard-action listeners and text watchers for the sign-in fields. Next moves focus and Done
 * submits the credentials. Edits clear error marks and show or hide the clear buttons.
 * AfterTextWatcher gives the watchers empty before-change and on-change hooks, so each one
 * implements only afterTextChanged.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dorbevan.clearvpn.android.databinding.ViewSignInEmailBinding
import com.dorbevan.clearvpn.android.databinding.ViewSignInPassBinding

/** Next on the email field moves on to the password field. */
class SignInEmailEditorListener(private val fragment: SignInNewFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for any other action leaves it to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        SignInNewFragment.requireBinding(fragment).viewSignInPassContainer.edtInputPass.requestFocus()
        return true
    }
}

/** Done on the password field submits the credentials. */
class SignInPasswordEditorListener(private val fragment: SignInNewFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.submitCredentials()
        return true
    }
}

/** Base of the field watchers: only the text after a change matters. */
abstract class AfterTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Editing the address clears its error mark. */
class SignInEmailWatcher(private val fragment: SignInNewFragment) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val errors = fragment.viewModel.errors
        // Writes only when a mark is set, so ordinary typing does not notify observers on every
        // keystroke. copy keeps the password mark as it was.
        if (errors.value?.emailError != null) errors.value = errors.value?.copy(emailError = null)
    }
}

/** Editing the password clears its error mark. */
class SignInPasswordWatcher(private val fragment: SignInNewFragment) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val errors = fragment.viewModel.errors
        // Mirrors the email watcher; copy keeps the email mark as it was.
        if (errors.value?.passwordError != null) errors.value = errors.value?.copy(passwordError = null)
    }
}

/** The clear button shows while the email field has text. */
class EmailWatcher(private val container: ViewSignInEmailBinding, private val fragment: SignInNewFragment) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // Null or empty text hides the button. For example, deleting the last character sets GONE,
        // and typing one character sets VISIBLE.
        container.ivClearEmail.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The clear button shows while the password field has text. */
class PasswordWatcher(private val container: ViewSignInPassBinding) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        container.ivClearPass.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
