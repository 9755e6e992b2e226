/*
 * Action that stores an OAuth sign response's tokens in the owner's cache, writing the user id,
 * the refresh token and the auth token in that order.
 */
package app.vpn

import app.model.WebOauthSignResponse
import io.reactivex.functions.Action

class TokenSaver(private val owner: AccountRepository, private val response: WebOauthSignResponse) : Action {
    override fun run() {
        val accessToken = response.accessToken
        val refreshToken = response.refreshToken

        owner.cache.setUserId("")
        owner.cache.setRefreshToken(refreshToken)
        owner.cache.setAuthToken(accessToken)
    }
}
