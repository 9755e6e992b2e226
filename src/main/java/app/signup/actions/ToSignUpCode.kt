/*
 * Holds the navigation direction to the sign-up code screen. It carries the prefilled email, the
 * modal, Diia and from-sign-in flags, and the caller, packed into a Bundle under keys that match
 * the field names.
 */
package app.signup.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

data class ToSignUpCode(
    val prefilledEmail: String? = null,
    val isModal: Boolean = false,
    val isForDiia: Boolean = false,
    val fromSignIn: Boolean = false,
    val caller: String? = null,
) : NavDirections {

    override fun getActionId(): Int = R.id.to_sign_up_code

    /**
     * Builds a new Bundle on each call, and a null email or caller is stored as a null string.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()

            result.putString("prefilledEmail", this.prefilledEmail)
            result.putBoolean("isModal", this.isModal)
            result.putBoolean("isForDiia", this.isForDiia)
            result.putBoolean("fromSignIn", this.fromSignIn)
            result.putString("caller", this.caller)

            return result
        }
}
