/*
 * Resets the email input state to an outlined button style on every text change, once an input
 * state has been set. The other two TextWatcher callbacks do nothing.
 */
package app.signup.actions

import android.text.Editable
import android.text.TextWatcher
import app.support.ButtonStyle
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailViewModel

class SignUpEmailStateResetWatcher(private val fragment: SignUpEmailFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        Unit
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        Unit
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.run {
            // A null state is left alone. postValue applies on the main thread later, so several
            // quick edits before it runs end in a single delivered update.
            if (inputState.value != null) inputState.postValue(
                SignUpEmailViewModel.InputState(
                    ButtonStyle.Outlined
                )
            )
        }
    }
}
