/*
 * RxJava consumers and an action that turn sign-in results into SignInViewModel state. Tokens go
 * to onSignedIn, and failures set either a generic error or a field mark.
 */
package com.dorbevan.clearvpn.android.presentation.signin

import app.api.model.SignInResponseApiModel
import app.model.OauthSignRequest
import io.grpc.Status
import io.reactivex.functions.Consumer

/** A password sign-in that opened a session. */
class SignInSuccessCallback(private val viewModel: SignInViewModel) : Consumer<SignInResponseApiModel> {
    override fun accept(tokens: SignInResponseApiModel) = viewModel.onSignedIn(tokens.accessToken, tokens.refreshToken)
}

/** A refused email and password marks the password field; any other failure is the generic error. */
class SignInErrorCallback(private val viewModel: SignInViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // fromThrowable searches the error's cause chain for a gRPC status and yields UNKNOWN when
        // it finds none, so non-gRPC failures land in the generic branch.
        if (Status.fromThrowable(error).code == Status.Code.UNAUTHENTICATED) {
            // Replaces the whole Errors value, which also clears any email mark. Idle returns the
            // screen to input so the password can be retyped.
            viewModel.errors.value = SignInViewModel.Errors(passwordError = EmailValidationResult.Invalid)
            viewModel.state.value = SignInViewModel.State.Idle
        } else {
            viewModel.state.value = SignInViewModel.State.Error.Generic
        }
    }
}

/** A provider's sign-in request; a failed call is the generic error. */
class OAuthSignInCallback(val request: OauthSignRequest, private val viewModel: SignInViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.state.value = SignInViewModel.State.Error.Generic
    }
}

/** The retry of a provider error: back to the idle screen, from where the sign-in starts again. */
class OAuthErrorAction(private val viewModel: SignInViewModel) : () -> Unit {
    /**
     * Uses postValue, so it may be called from any thread; observers receive the value later on
     * the main thread.
     */
    override fun invoke() = viewModel.state.postValue(SignInViewModel.State.Idle)
}
