package app.api.model

import app.billing.RefreshRequest

/**
 * The refresh token request as the backend's RefreshSession message.
 */
fun RefreshTokenRequestApiModel.toService(): RefreshRequest =
    RefreshRequest.newBuilder().setRefreshToken(refreshToken).build()
