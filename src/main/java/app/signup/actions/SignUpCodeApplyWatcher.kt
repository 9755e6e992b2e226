/*
 * Keeps the code screen's apply button enabled only while the typed code contains non-whitespace
 * text.
 */
package app.signup.actions

import android.text.Editable
import android.text.TextWatcher
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeFragment

class SignUpCodeApplyWatcher(private val fragment: SignUpCodeFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null editable leaves the button as it was, and whitespace-only text such as "  "
        // disables it.
        editable?.toString()?.let {
            fragment.binding.btnInputCodeApply.isEnabled = it.isNotBlank()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
