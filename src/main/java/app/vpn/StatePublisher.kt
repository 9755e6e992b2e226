/*
 * As an RxJava Action, publishes an Oauth login state built from the owner's pending OAuth
 * request, or a default one, then clears that request.
 */
package app.vpn

import app.model.OauthMode
import io.reactivex.functions.Action

class StatePublisher(private val owner: AccountRepository) : Action {
    override fun run() {
        owner.loginStateSubject.onNext(owner.lastOauthRequest?.let { OauthMode.Oauth(it.provider, it.modal, it.caller) }
            ?: OauthMode.Oauth())
        owner.lastOauthRequest = null
    }
}
