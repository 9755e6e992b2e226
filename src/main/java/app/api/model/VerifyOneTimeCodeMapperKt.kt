/*
 * Maps the code and email of a verification request into a OneTimeCodeAuth proto.
 */
package app.api.model

import app.billing.OneTimeCodeAuth
import app.billing.oneTimeCodeAuth

fun VerifyOneTimeCodeRequestApiModel.toProto(): OneTimeCodeAuth {
    return oneTimeCodeAuth {
        oneTimeCode = code
        respondTo = email
    }
}
