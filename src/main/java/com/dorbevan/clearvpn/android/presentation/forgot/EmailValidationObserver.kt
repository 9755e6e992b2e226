/*
 * Sets the field's activated state only when the check result is false; null (not yet checked) and
 * true both clear it.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import androidx.lifecycle.Observer

/** Gives the email field its error look while the checked address is not valid. */
class EmailValidationObserver(private val fragment: ForgotPasswordFragment) : Observer<Boolean?> {
    override fun onChanged(valid: Boolean?) {
        fragment.binding.viewForgotPassEmailContainer.edtInputEmail.isActivated = valid == false
    }
}
