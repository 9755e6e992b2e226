/*
 * Turns the result of the Google sign-in activity into one of the helper's callbacks. An OK result
 * is parsed into an account whose profile fields fill an OauthSignRequest, and a parse error goes
 * to the failure callback. Any other result code counts as a failure when the device is offline
 * and as the user dismissing sign-in otherwise.
 */
package app.onboarding

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.model.OauthProviderType
import app.model.OauthSignRequest
import app.vpn.SessionErrorException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

class SignInResultCallback(
    private val owner: GoogleSignInHelper
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                val acc = task.getResult(ApiException::class.java)
                // A null account invokes no callback at all, so the caller hears nothing in that
                // case.
                if (acc != null) {
                    owner.onSuccess?.invoke(
                        OauthSignRequest(
                            providedIdToken = acc.idToken,
                            providedFullname = acc.displayName,
                            providedGivenName = acc.givenName,
                            providedFamilyName = acc.familyName,
                            providedEmail = acc.email,
                            providedPicture = acc.photoUrl?.toString(),
                            providedType = OauthProviderType.Google
                        )
                    )
                }
            } catch (e: ApiException) {
                owner.onFail?.invoke(e)
            }
        } else {
            // A cancelled result while offline is reported as a session error rather than as a
            // dismissal.
            if (!owner.networkProfiler.isConnected()) {
                owner.onFail?.invoke(SessionErrorException())
            } else {
                owner.onIgnore?.invoke()
            }
        }
    }
}
