/*
 * Removes the field's activated look as soon as the user types after a failed check.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.text.Editable
import android.text.TextWatcher
import com.dorbevan.clearvpn.android.databinding.ItemInputLayoutEmailForgotBinding

/** Typing clears the field's error look until the address is checked again. */
class EmailTextWatcherAdapter(
    private val container: ItemInputLayoutEmailForgotBinding,
    private val fragment: ForgotPasswordFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Only a last check result of false clears it; true or null leave the field alone. The
        // result itself is not changed, so the next check sets the look again.
        if (fragment.viewModel.emailValidationResult.value == false) container.edtInputEmail.isActivated = false
    }
}
