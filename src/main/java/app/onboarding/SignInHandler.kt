/*
 * Declares the sign-in steps that GoogleSignInHelper implements. startSignIn stores the callbacks
 * and must come before signIn, and reset clears them.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import app.model.OauthSignRequest

interface SignInHandler {

    fun reset()

    fun reportFailure()

    fun reportSuccess()

    fun startSignIn(
        fragment: Fragment,
        successFunc: (OauthSignRequest) -> Unit,
        ignoreFunc: () -> Unit,
        failFunc: (Exception) -> Unit
    )

    fun signIn(fragment: Fragment)

}
