/*
 * Stores a refreshed token pair, then settles the refresh state held on the shared
 * RemoteCallHandler.
 */
package app.auth

import app.api.model.RefreshTokenResponseApiModel

class TokenUpdateHandler(handler: RemoteCallHandler) : (RefreshTokenResponseApiModel) -> Unit
{
  val handler: RemoteCallHandler

  override fun invoke(e: RefreshTokenResponseApiModel) {
    val m: RemoteCallHandler
    m = handler
    m.tokenStorage.saveRefreshToken(e.refreshToken)
    m.tokenStorage.saveAccessToken(e.accessToken)
    // The tokens are saved before refreshSignal is touched, so storage already holds the new pair
    // when these calls run.
    handler.refreshSignal.c(true)
    handler.refreshSignal.a()
    handler.isRefreshing.compareAndSet(true, false)
    if (handler.refreshTask.m())
    {
      return
    }
    handler.refreshTask.k()
  }

  init {
    this.handler = handler
  }
}
