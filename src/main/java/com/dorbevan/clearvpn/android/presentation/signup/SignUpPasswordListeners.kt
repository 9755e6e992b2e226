/*
 * Listener classes that send the password sign-up screen's view events to the fragment's
 * viewModel. The button and the keyboard's done both read the field through ViewUtils.textString
 * and call submitPassword. One watcher clears the error flag on each edit; the other shows or
 * hides the clear button and keeps the field's error look in line with passwordError. Each
 * listener holds the fragment and, where needed, the binding it reads.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpPasswordBinding
import com.dorbevan.clearvpn.android.databinding.ViewSignUpPassBinding

/** The continue button submits the typed password. */
class BackClickListener(
    private val fragment: SignUpPasswordFragment,
    private val binding: FragmentSignUpPasswordBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reads the field inside the password container, the same one the editor action reads.
        fragment.viewModel.submitPassword(ViewUtils.textString(binding.viewInputPasswordContainer.edtInputPass))
    }
}

/** Done on the password field submits it. */
class PasswordEditorActionListener(
    private val fragment: SignUpPasswordFragment,
    private val container: ViewSignUpPassBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false, so the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.viewModel.submitPassword(ViewUtils.textString(container.edtInputPass))
        // Returning true consumes done, so nothing else reacts to it.
        return true
    }
}

/** Editing the password clears its error mark. */
class EmailInputWatcher(private val fragment: SignUpPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Runs on every edit; onPasswordChanged writes only when an error is set.
     */
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.onPasswordChanged()
}

/** The clear button shows while the field has text; the field has its error look while marked. */
class PasswordInputWatcher(
    private val fragment: SignUpPasswordFragment,
    private val container: ViewSignUpPassBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Null or empty text hides the clear button; one character shows it.
        container.ivClearPassword.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The look follows passwordError as it stands when this watcher runs; a null value counts
        // as no error.
        container.edtInputPass.isActivated = fragment.viewModel.passwordError.value == true
    }
}
