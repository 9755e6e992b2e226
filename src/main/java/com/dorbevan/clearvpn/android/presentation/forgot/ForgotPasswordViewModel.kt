/*
 * Runs the forgot-password flow through the Idle, Loading, Sent and Error states. submitEmail
 * checks the trimmed address and posts the check result for the field's look. Only a valid
 * address, while not already loading, calls resetPassword off the main thread. Success records the
 * address in Sent and sends the EMAIL command, and failure stores the error. onEmailChanged sends
 * NOPE from Sent or Error, and resetViewState returns to Idle.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.auth.AccountApi
import app.model.ResetPasswordRequest
import base.BaseViewModel
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordFragment.ForgotPasswordCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Validates the address, asks the account service to mail a password reset to it, then opens
 * the mail app. Editing the address after a reset was sent returns the screen to its input state.
 */
class ForgotPasswordViewModel(
    private val accountApi: AccountApi,
) : BaseViewModel<ForgotPasswordCommand, ForgotPasswordViewModel.ViewState, ForgotPasswordArgs>() {

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        data class Sent(val email: String) : ViewState()
        data class Error(val error: Throwable) : ViewState()
    }

    /** True for a well-formed address, false for another one, null before the first check. */
    val emailValidationResult = MutableLiveData<Boolean?>()

    val viewState get() = state

    var wasKeyboardVisible = false

    override fun onEnter(args: ForgotPasswordArgs?) {
        // Idle is set only on the first entry, so a Sent or Error state survives re-entering the
        // screen.
        if (state.value == null) state.value = ViewState.Idle
    }

    fun submitEmail(email: String) {
        val address = email.trim()
        val valid = Patterns.EMAIL_ADDRESS.matcher(address).matches()
        // The result is posted even when the address is invalid, which is what gives the field its
        // error look.
        emailValidationResult.postValue(valid)
        // A submit while a request is loading is ignored.
        if (!valid || state.value == ViewState.Loading) return
        state.postValue(ViewState.Loading)
        disposables.add(
            accountApi.resetPassword(ResetPasswordRequest(address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The state holds the address before the EMAIL command is sent.
                    state.value = ViewState.Sent(address)
                    navigate(ForgotPasswordCommand.EMAIL)
                }, { state.value = ViewState.Error(it) })
        )
    }

    /** Once a reset was sent (or failed), editing the address returns to the input state. */
    fun onEmailChanged() {
        if (state.value is ViewState.Sent || state.value is ViewState.Error) navigate(ForgotPasswordCommand.NOPE)
    }

    fun resetViewState() {
        state.value = ViewState.Idle
    }
}
