/*
 * Navigation directions to the email sign-up destination, carrying a modal flag, the isForDiia
 * flag, the caller and an optional prefilled email. Equality, hashing and toString all cover the
 * same four fields. getArguments writes them into a Bundle under keys equal to the property names.
 * Equal instances therefore describe the same navigation with the same arguments.
 */
package app.signup.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R

class ToSignUpEmailAction(
    val isModal: Boolean = false,
    val isForDiia: Boolean = false,
    val caller: String? = null,
    val prefilledEmail: String? = null,
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null or any other type is unequal.
        val otherAction = other as? ToSignUpEmailAction ?: return false
        if (this.isModal != otherAction.isModal) {
            return false
        }
        if (this.isForDiia != otherAction.isForDiia) {
            return false
        }
        if (this.caller != otherAction.caller) {
            return false
        }
        if (this.prefilledEmail != otherAction.prefilledEmail) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0 and null strings as 0. For example, isModal=true and
        // isForDiia=false with both strings null gives 1, then 31, then 961, then 29791.
        var result = if (isModal) 1 else 0
        result = 31 * result + (if (isForDiia) 1 else 0)
        result = 31 * result + (caller?.hashCode() ?: 0)
        result = 31 * result + (prefilledEmail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ToSignUpEmail(isModal=${isModal}, isForDiia=${isForDiia}, caller=${caller}, prefilledEmail=${prefilledEmail})"

    /**
     * The destination is fixed by the to_sign_up_email action id, whatever the arguments.
     */
    override fun getActionId(): Int = R.id.to_sign_up_email

    /**
     * A null caller or prefilledEmail is still put into the bundle, as a key holding a null
     * string.
     */
    override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("isModal", isModal)
            putBoolean("isForDiia", isForDiia)
            putString("caller", caller)
            putString("prefilledEmail", prefilledEmail)
        }
}
