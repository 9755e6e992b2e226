/*
 * Turns a back-button click into a CLOSE action when the email view model is modal and a BACK
 * action otherwise. The action is handled with a null second argument.
 */
package app.signup.actions

import android.view.View
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragment

class SignUpEmailBackClickListener(private val fragment: SignUpEmailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.run {
            viewModel.handleAction(
                if (viewModel.isModal) SignUpEmailFragment.Action.CLOSE
                else SignUpEmailFragment.Action.BACK,
                null
            )
        }
    }
}
