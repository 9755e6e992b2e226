/*
 * A stateless mapper that copies the access and refresh tokens from SessionTokens into a new
 * RefreshTokenResponseApiModel, access first and refresh second.
 */
package app.auth

import app.billing.SessionTokens
import app.api.model.RefreshTokenResponseApiModel

object TokenMapper : (SessionTokens) -> RefreshTokenResponseApiModel
{
  override fun invoke(it: SessionTokens): RefreshTokenResponseApiModel {
    val accessToken: String
    val refreshToken: String
    accessToken = it.getAccessToken()
    refreshToken = it.getRefreshToken()
    return RefreshTokenResponseApiModel(accessToken, refreshToken)
  }
}
