/*
 * After each edit, shows the clear icon and enables the next button only while the email text
 * contains non-whitespace characters.
 */
package app.signup.actions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dorbevan.clearvpn.android.databinding.ItemInputLayoutEmailNewBinding
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment

class SignUpEmailTextWatcher(
    private val binding: ItemInputLayoutEmailNewBinding,
    private val fragment: SignUpEmailFragment
) : TextWatcher {

    override fun afterTextChanged(edt: Editable?) {
        // Calling toString on a null Editable yields "null", which is not blank, so a null edit
        // would show the icon and enable the button.
        edt.toString().let {
            binding.ivInputEmailClear.visibility =
                if (it.isNotBlank()) View.VISIBLE
                else View.GONE
            // The button belongs to the fragment's own binding, while the icon belongs to the
            // input layout binding passed in.
            fragment.binding.btnInputEmailNext.isEnabled = it.isNotBlank()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
}
