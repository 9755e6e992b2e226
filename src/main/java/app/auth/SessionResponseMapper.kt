/*
 * Copies the two tokens of a SessionTokens reply, field for field, into the app's refresh response
 * model.
 */
package app.auth

import app.api.model.RefreshTokenResponseApiModel
import app.billing.SessionTokens

/**
 * The refreshed session's token pair, as the app stores it.
 */
object SessionResponseMapper {
    fun apply(response: SessionTokens): RefreshTokenResponseApiModel =
        RefreshTokenResponseApiModel(accessToken = response.accessToken, refreshToken = response.refreshToken)
}
