/*
 * Submits the email field's text when the keyboard sends its Next action or an Enter key event
 * arrives, reading it through the input layout binding.
 */
package app.signup.actions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.support.textString as textOf
import com.dorbevan.clearvpn.android.databinding.ItemInputLayoutEmailNewBinding
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment

class SignUpEmailEditorActionListener(
    private val fragment: SignUpEmailFragment,
    private val binding: ItemInputLayoutEmailNewBinding
) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_NEXT ||
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // Any matching call submits, whatever the key event's action is, so each down or up
            // Enter event triggers its own submit.
            fragment.viewModel.submitEmail(binding.edtInputEmail.textOf())
            true
        } else {
            // Returning false leaves other actions to the editor's default handling.
            false
        }
}
