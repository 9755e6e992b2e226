/*
 * Puts the code input state back to an outlined button style each time the code text changes, but
 * only once some input state exists. The other two TextWatcher callbacks do nothing.
 */
package app.signup.actions

import android.text.Editable
import android.text.TextWatcher
import app.support.ButtonStyle
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeFragment
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeViewModel

class SignUpCodeStateResetWatcher(private val fragment: SignUpCodeFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        fragment.viewModel.run {
            // postValue applies the new state on the main thread later, so a read straight after
            // this still sees the old value; a null state is left unset.
            if (inputState.value != null) inputState.postValue(SignUpCodeViewModel.InputState(ButtonStyle.Outlined))
        }
    }
}
