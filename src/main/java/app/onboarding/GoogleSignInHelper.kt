/*
 * Runs Google sign-in from a fragment and reports its outcome through three stored callbacks.
 * startSignIn saves the callbacks and registers the result launcher, then signIn signs out and
 * opens the account picker, and SignInResultCallback reads the outcome back through this object's
 * fields. reportSuccess and reportFailure use the same callbacks without any Google result, and
 * reset clears everything.
 */
package app.onboarding

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.auth.NetworkProfiler
import app.model.OauthProviderType
import app.model.OauthSignRequest
import app.vpn.SessionErrorException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dorbevan.clearvpn.android.R

class GoogleSignInHelper(
    val networkProfiler: NetworkProfiler
) : SignInHandler {

    /**
     * Null until startSignIn runs and again after reset; while it is null, signIn launches
     * nothing.
     */
    var signInLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Read by SignInResultCallback, which invokes whichever of these callbacks is set.
     */
    var onSuccess: ((OauthSignRequest) -> Unit)? = null

    var onIgnore: (() -> Unit)? = null

    var onFail: ((Exception) -> Unit)? = null

    override fun reset() {
        signInLauncher = null

        onSuccess = null

        onIgnore = null

        onFail = null
    }

    /**
     * When offline, the failure callback gets a SessionErrorException; otherwise the success
     * callback gets a request that carries only a provider type.
     */
    override fun reportFailure() {
        if (!networkProfiler.isConnected()) {
            onFail?.invoke(SessionErrorException())
        } else {
            onSuccess?.invoke(OauthSignRequest(providedType = OauthProviderType.Setapp))
        }
    }

    /**
     * Uses the same connectivity check as reportFailure and differs only in the provider type it
     * sends.
     */
    override fun reportSuccess() {
        if (!networkProfiler.isConnected()) {
            onFail?.invoke(SessionErrorException())
        } else {
            onSuccess?.invoke(OauthSignRequest(providedType = OauthProviderType.Apple))
        }
    }

    override fun startSignIn(
        fragment: Fragment,
        successFunc: (OauthSignRequest) -> Unit,
        ignoreFunc: () -> Unit,
        failFunc: (Exception) -> Unit
    ) {
        onSuccess = successFunc
        onIgnore = ignoreFunc
        onFail = failFunc

        // Must run while the fragment can still register, which is before it is started; calling
        // it again replaces the launcher and all three callbacks.
        signInLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SignInResultCallback(this)
        )
    }

    override fun signIn(fragment: Fragment) {
        // Requesting the ID token for the web client id in resources makes the returned account
        // carry an idToken, which SignInResultCallback forwards.
        val options = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(fragment.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        val mGoogleSignInClient = GoogleSignIn.getClient(
            fragment.requireActivity(),
            options
        )

        // Sign out first so the account picker is shown again
        val signOutTask = mGoogleSignInClient.signOut()
        // A task that is already complete gets no listener, so the launch happens at once. The
        // sign-out's success or failure is not checked, and the picker opens either way.
        if (signOutTask.isComplete) {
            launchSignInIntent(mGoogleSignInClient)
        } else {
            signOutTask.addOnCompleteListener {
                launchSignInIntent(mGoogleSignInClient)
            }
        }
    }

    fun launchSignInIntent(mGoogleSignInClient: GoogleSignInClient) {
        signInLauncher?.launch(mGoogleSignInClient.signInIntent)
    }
}
