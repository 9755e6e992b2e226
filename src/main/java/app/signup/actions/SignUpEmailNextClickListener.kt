/*
 * Submits the current email text to the view model when the next button is clicked. The text is
 * read through the screen binding's nested email container.
 */
package app.signup.actions

import android.view.View
import app.support.textString as textOf
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpEmailBinding
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment

class SignUpEmailNextClickListener(
    private val fragment: SignUpEmailFragment,
    private val binding: FragmentSignUpEmailBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.submitEmail(binding.viewInputEmailContainer.edtInputEmail.textOf())
    }
}
